/*
 * Supplies StatisticsNewActivity with its injected members through a scoped graph built from the
 * activity itself, bound as the View, plus AppComponent.
 */
package com.fennovel.portalapp.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.fennovel.portalapp.di.module.StatisticsNewModule;
import com.fennovel.portalapp.mvp.contract.attendance.StatisticsNewContract;
import com.fennovel.portalapp.mvp.ui.activity.attendance.StatisticsNewActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped graph for StatisticsNewActivity. It takes app-wide bindings from AppComponent and adds the
 * Model binding declared in StatisticsNewModule.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = StatisticsNewModule.class)
public interface StatisticsNewComponent {
    void inject(StatisticsNewActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(StatisticsNewContract.View view);

        Builder appComponent(AppComponent appComponent);

        StatisticsNewComponent build();
    }
}
