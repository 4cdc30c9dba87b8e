/*
 * Gives MissionScheduleActivity its injected dependencies. The graph can only be created through
 * the builder below, which needs both a view and AppComponent.
 */
package com.fennovel.portalapp.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.fennovel.portalapp.di.module.MissionScheduleModule;
import com.fennovel.portalapp.mvp.contract.MissionScheduleContract;
import com.fennovel.portalapp.mvp.ui.activity.MissionScheduleActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped graph for MissionScheduleActivity. It takes app-wide bindings from AppComponent and adds the
 * Model binding declared in MissionScheduleModule.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = MissionScheduleModule.class)
public interface MissionScheduleComponent {
    void inject(MissionScheduleActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(MissionScheduleContract.View view);

        /**
         * Only the bindings that AppComponent exposes through its own methods are reachable here.
         */
        Builder appComponent(AppComponent appComponent);

        MissionScheduleComponent build();
    }
}
