/*
 * Supplies ImRecentSessionActivity with its dependencies. Building a fresh component for each
 * activity instance keeps the objects bound with ActivityScope tied to that one activity.
 */
package com.fennovel.portalapp.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.fennovel.portalapp.di.module.ImRecentSessionModule;
import com.fennovel.portalapp.mvp.contract.ImRecentSessionContract;
import com.fennovel.portalapp.mvp.ui.activity.ImRecentSessionActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped graph for ImRecentSessionActivity. It takes app-wide bindings from AppComponent and adds the
 * Model binding declared in ImRecentSessionModule.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ImRecentSessionModule.class)
public interface ImRecentSessionComponent {
    void inject(ImRecentSessionActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ImRecentSessionContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException when the view or the appComponent was not set.
         */
        ImRecentSessionComponent build();
    }
}
