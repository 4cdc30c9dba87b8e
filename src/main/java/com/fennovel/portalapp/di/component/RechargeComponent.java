package com.fennovel.portalapp.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.fennovel.portalapp.di.module.RechargeModule;
import com.fennovel.portalapp.mvp.contract.RechargeContract;
import com.fennovel.portalapp.mvp.ui.activity.rechargewithdrawal.RechargeActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped graph for RechargeActivity. It takes app-wide bindings from AppComponent and adds the
 * Model binding declared in RechargeModule.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = RechargeModule.class)
public interface RechargeComponent {
    void inject(RechargeActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(RechargeContract.View view);

        Builder appComponent(AppComponent appComponent);

        RechargeComponent build();
    }
}
