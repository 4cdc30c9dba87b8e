package com.fennovel.portalapp.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.fennovel.portalapp.di.module.TransferOutModule;
import com.fennovel.portalapp.mvp.contract.TransferOutContract;
import com.fennovel.portalapp.mvp.ui.activity.rechargewithdrawal.TransferOutActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped graph for TransferOutActivity. It takes app-wide bindings from AppComponent and adds the
 * Model binding declared in TransferOutModule.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = TransferOutModule.class)
public interface TransferOutComponent {
    void inject(TransferOutActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(TransferOutContract.View view);

        Builder appComponent(AppComponent appComponent);

        TransferOutComponent build();
    }
}
