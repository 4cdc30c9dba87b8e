package com.fennovel.portalapp.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.fennovel.portalapp.di.module.OrderListModule;
import com.fennovel.portalapp.mvp.contract.OrderListContract;
import com.fennovel.portalapp.mvp.ui.activity.OrderListActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped graph for OrderListActivity. It takes app-wide bindings from AppComponent and adds the
 * Model binding declared in OrderListModule.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = OrderListModule.class)
public interface OrderListComponent {
    void inject(OrderListActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(OrderListContract.View view);

        Builder appComponent(AppComponent appComponent);

        OrderListComponent build();
    }
}
