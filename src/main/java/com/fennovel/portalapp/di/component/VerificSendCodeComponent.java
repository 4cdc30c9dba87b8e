/*
 * Supplies VerificSendCodeActivity with its Model-backed dependencies: Builder takes the activity
 * as the View and the AppComponent, build() creates an activity-scoped graph, and inject populates
 * the activity.
 */
package com.fennovel.portalapp.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.fennovel.portalapp.di.module.VerificSendCodeModule;
import com.fennovel.portalapp.mvp.contract.login.VerificSendCodeContract;
import com.fennovel.portalapp.mvp.ui.activity.login.VerificSendCodeActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped graph for VerificSendCodeActivity. It takes app-wide bindings from AppComponent and adds the
 * Model binding declared in VerificSendCodeModule.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = VerificSendCodeModule.class)
public interface VerificSendCodeComponent {
    void inject(VerificSendCodeActivity activity);

    /**
     * Setter order does not matter, and each setter returns the builder so calls can chain before
     * build().
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(VerificSendCodeContract.View view);

        Builder appComponent(AppComponent appComponent);

        VerificSendCodeComponent build();
    }
}
