/*
 * Assembles dependencies for TemporaryIncreaseActivity by combining the activity, bound as its
 * View, with AppComponent; build() must follow both setter calls, and inject then assigns the
 * activity's fields.
 */
package com.fennovel.portalapp.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.fennovel.portalapp.di.module.TemporaryIncreaseModule;
import com.fennovel.portalapp.mvp.contract.TemporaryIncreaseContract;
import com.fennovel.portalapp.mvp.ui.activity.nannymoney.TemporaryIncreaseActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped graph for TemporaryIncreaseActivity. It takes app-wide bindings from AppComponent and adds the
 * Model binding declared in TemporaryIncreaseModule.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = TemporaryIncreaseModule.class)
public interface TemporaryIncreaseComponent {
    void inject(TemporaryIncreaseActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(TemporaryIncreaseContract.View view);

        Builder appComponent(AppComponent appComponent);

        TemporaryIncreaseComponent build();
    }
}
