package com.fennovel.portalapp.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.fennovel.portalapp.di.module.DynamicCodeModule;
import com.fennovel.portalapp.mvp.contract.login.DynamicCodeContract;
import com.fennovel.portalapp.mvp.ui.activity.login.DynamicCodeActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped graph for DynamicCodeActivity. It takes app-wide bindings from AppComponent and adds the
 * Model binding declared in DynamicCodeModule.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = DynamicCodeModule.class)
public interface DynamicCodeComponent {
    void inject(DynamicCodeActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(DynamicCodeContract.View view);

        Builder appComponent(AppComponent appComponent);

        DynamicCodeComponent build();
    }
}
