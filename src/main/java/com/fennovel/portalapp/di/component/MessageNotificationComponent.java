/*
 * Creates the per-activity graph for MessageNotificationActivity. The caller passes a view and the
 * application-wide AppComponent, builds the graph, then injects.
 */
package com.fennovel.portalapp.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.fennovel.portalapp.di.module.MessageNotificationModule;
import com.fennovel.portalapp.mvp.contract.MessageNotificationContract;
import com.fennovel.portalapp.mvp.ui.activity.MessageNotificationActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped graph for MessageNotificationActivity. It takes app-wide bindings from AppComponent and adds the
 * Model binding declared in MessageNotificationModule.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = MessageNotificationModule.class)
public interface MessageNotificationComponent {
    /**
     * Scoped objects created during this injection live as long as this component instance.
     */
    void inject(MessageNotificationActivity activity);

    /**
     * Dagger generates the implementation of this builder, and each setter returns the same
     * builder so the calls can be chained.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(MessageNotificationContract.View view);

        Builder appComponent(AppComponent appComponent);

        MessageNotificationComponent build();
    }
}
