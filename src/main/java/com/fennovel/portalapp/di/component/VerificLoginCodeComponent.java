/*
 * Connects VerificLoginCodeFragment to its Model: the fragment registers itself as the View and
 * provides AppComponent via Builder, then the component returned by build() injects it.
 */
package com.fennovel.portalapp.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.fennovel.portalapp.di.module.VerificLoginCodeModule;
import com.fennovel.portalapp.mvp.contract.login.VerificLoginCodeContract;
import com.fennovel.portalapp.mvp.ui.fragment.login.VerificLoginCodeFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Fragment-scoped graph for VerificLoginCodeFragment. It takes app-wide bindings from AppComponent and adds the
 * Model binding declared in VerificLoginCodeModule.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = VerificLoginCodeModule.class)
public interface VerificLoginCodeComponent {
    void inject(VerificLoginCodeFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(VerificLoginCodeContract.View view);

        /**
         * Dagger's generated builder rejects build() with an IllegalStateException if this has not
         * been called.
         */
        Builder appComponent(AppComponent appComponent);

        /**
         * Returns a new component on each call, with its own set of fragment-scoped instances.
         */
        VerificLoginCodeComponent build();
    }
}
