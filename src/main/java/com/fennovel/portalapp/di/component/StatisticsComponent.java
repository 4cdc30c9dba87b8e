package com.fennovel.portalapp.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.fennovel.portalapp.di.module.attendance.StatisticsModule;
import com.fennovel.portalapp.mvp.contract.attendance.StatisticsContract;
import com.fennovel.portalapp.mvp.ui.activity.attendance.StatisticsActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped graph for StatisticsActivity. It takes app-wide bindings from AppComponent and adds the
 * Model binding declared in StatisticsModule.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = StatisticsModule.class)
public interface StatisticsComponent {
    void inject(StatisticsActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(StatisticsContract.View view);

        Builder appComponent(AppComponent appComponent);

        StatisticsComponent build();
    }
}
