package com.fennovel.portalapp.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.fennovel.portalapp.di.module.OneKeyLoginModule;
import com.fennovel.portalapp.mvp.contract.login.OneKeyLoginContract;
import com.fennovel.portalapp.mvp.ui.activity.login.OneKeyLoginActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped graph for OneKeyLoginActivity. It takes app-wide bindings from AppComponent and adds the
 * Model binding declared in OneKeyLoginModule.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = OneKeyLoginModule.class)
public interface OneKeyLoginComponent {
    void inject(OneKeyLoginActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(OneKeyLoginContract.View view);

        Builder appComponent(AppComponent appComponent);

        OneKeyLoginComponent build();
    }
}
