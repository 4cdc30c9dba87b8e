package com.fennovel.portalapp.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.fennovel.portalapp.di.module.OrderListFragmentModule;
import com.fennovel.portalapp.mvp.contract.OrderListFragmentContract;
import com.fennovel.portalapp.mvp.ui.fragment.OrderListFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Fragment-scoped graph for OrderListFragment. It takes app-wide bindings from AppComponent and adds the
 * Model binding declared in OrderListFragmentModule.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = OrderListFragmentModule.class)
public interface OrderListFragmentComponent {
    void inject(OrderListFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(OrderListFragmentContract.View view);

        Builder appComponent(AppComponent appComponent);

        OrderListFragmentComponent build();
    }
}
