package com.fennovel.portalapp.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.fennovel.portalapp.di.module.PwdLoginModule;
import com.fennovel.portalapp.mvp.contract.login.PwdLoginContract;
import com.fennovel.portalapp.mvp.ui.fragment.login.PwdLoginFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Fragment-scoped graph for PwdLoginFragment. It takes app-wide bindings from AppComponent and adds the
 * Model binding declared in PwdLoginModule.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = PwdLoginModule.class)
public interface PwdLoginComponent {
    void inject(PwdLoginFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(PwdLoginContract.View view);

        Builder appComponent(AppComponent appComponent);

        PwdLoginComponent build();
    }
}
