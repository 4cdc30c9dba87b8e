/*
 * Injects MsgNotificationFragment. Objects bound with FragmentScope live exactly as long as the
 * component instance that the fragment builds.
 */
package com.fennovel.portalapp.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.fennovel.portalapp.di.module.MsgNotificationModule;
import com.fennovel.portalapp.mvp.contract.MsgNotificationContract;
import com.fennovel.portalapp.mvp.ui.fragment.MsgNotificationFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Fragment-scoped graph for MsgNotificationFragment. It takes app-wide bindings from AppComponent and adds the
 * Model binding declared in MsgNotificationModule.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = MsgNotificationModule.class)
public interface MsgNotificationComponent {
    void inject(MsgNotificationFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Exposes the passed View as a binding, so other bindings in this graph can request it.
         */
        @BindsInstance
        Builder view(MsgNotificationContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Both setters are required, and leaving one out makes build() throw
         * IllegalStateException.
         */
        MsgNotificationComponent build();
    }
}
