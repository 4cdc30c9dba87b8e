package com.fennovel.portalapp.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.fennovel.portalapp.di.module.VerificCodeModule;
import com.fennovel.portalapp.mvp.contract.login.VerificCodeContract;
import com.fennovel.portalapp.mvp.ui.fragment.login.VerificCodeFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Fragment-scoped graph for VerificCodeFragment. It takes app-wide bindings from AppComponent and adds the
 * Model binding declared in VerificCodeModule.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = VerificCodeModule.class)
public interface VerificCodeComponent {
    void inject(VerificCodeFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(VerificCodeContract.View view);

        Builder appComponent(AppComponent appComponent);

        VerificCodeComponent build();
    }
}
