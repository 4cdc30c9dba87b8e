package com.fennovel.portalapp.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.fennovel.portalapp.di.module.ForgetPwdModule;
import com.fennovel.portalapp.mvp.contract.login.ForgetPwdContract;
import com.fennovel.portalapp.mvp.ui.activity.login.ForgetPwdActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped graph for ForgetPwdActivity. It takes app-wide bindings from AppComponent and adds the
 * Model binding declared in ForgetPwdModule.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ForgetPwdModule.class)
public interface ForgetPwdComponent {
    void inject(ForgetPwdActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ForgetPwdContract.View view);

        Builder appComponent(AppComponent appComponent);

        ForgetPwdComponent build();
    }
}
