package com.fennovel.portalapp.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.fennovel.portalapp.di.module.StartUpModule;
import com.fennovel.portalapp.mvp.contract.StartUpContract;
import com.fennovel.portalapp.mvp.ui.activity.StartUpActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped graph for StartUpActivity. It takes app-wide bindings from AppComponent and adds the
 * Model binding declared in StartUpModule.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = StartUpModule.class)
public interface StartUpComponent {
    void inject(StartUpActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(StartUpContract.View view);

        Builder appComponent(AppComponent appComponent);

        StartUpComponent build();
    }
}
