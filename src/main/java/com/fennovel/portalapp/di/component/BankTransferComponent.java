package com.fennovel.portalapp.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.fennovel.portalapp.di.module.BankTransferModule;
import com.fennovel.portalapp.mvp.contract.pay.BankTransferContract;
import com.fennovel.portalapp.mvp.ui.activity.pay.BankTransferActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped graph for BankTransferActivity. It takes app-wide bindings from AppComponent and adds the
 * Model binding declared in BankTransferModule.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = BankTransferModule.class)
public interface BankTransferComponent {
    void inject(BankTransferActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(BankTransferContract.View view);

        Builder appComponent(AppComponent appComponent);

        BankTransferComponent build();
    }
}
