/*
 * Produces injection for MoreOrderListActivity. Each build() call yields a separate graph, so
 * scoped instances are not shared between two activities.
 */
package com.fennovel.portalapp.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.fennovel.portalapp.di.module.MoreOrderListActivityModule;
import com.fennovel.portalapp.mvp.contract.MoreOrderListActivityContract;
import com.fennovel.portalapp.mvp.ui.activity.MoreOrderListActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped graph for MoreOrderListActivity. It takes app-wide bindings from AppComponent and adds the
 * Model binding declared in MoreOrderListActivityModule.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = MoreOrderListActivityModule.class)
public interface MoreOrderListActivityComponent {
    void inject(MoreOrderListActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * A null view throws NullPointerException from Dagger's generated check, because the
         * parameter is not marked nullable.
         */
        @BindsInstance
        Builder view(MoreOrderListActivityContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Fails with IllegalStateException if either setter was skipped.
         */
        MoreOrderListActivityComponent build();
    }
}
