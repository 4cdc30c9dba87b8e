package com.fennovel.portalapp.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.fennovel.portalapp.di.module.ResetPwdModule;
import com.fennovel.portalapp.mvp.contract.login.ResetPwdContract;
import com.fennovel.portalapp.mvp.ui.activity.login.ResetPwdActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped graph for ResetPwdActivity. It takes app-wide bindings from AppComponent and adds the
 * Model binding declared in ResetPwdModule.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ResetPwdModule.class)
public interface ResetPwdComponent {
    void inject(ResetPwdActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ResetPwdContract.View view);

        Builder appComponent(AppComponent appComponent);

        ResetPwdComponent build();
    }
}
