package com.fennovel.portalapp.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.fennovel.portalapp.di.module.LoginModule;
import com.fennovel.portalapp.mvp.contract.login.LoginContract;
import com.fennovel.portalapp.mvp.ui.activity.login.LoginActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped graph for LoginActivity. It takes app-wide bindings from AppComponent and adds the
 * Model binding declared in LoginModule.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = LoginModule.class)
public interface LoginComponent {
    void inject(LoginActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(LoginContract.View view);

        Builder appComponent(AppComponent appComponent);

        LoginComponent build();
    }
}
