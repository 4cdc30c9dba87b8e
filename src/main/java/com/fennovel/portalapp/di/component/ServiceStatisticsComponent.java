/*
 * Wires a ServiceStatisticsActivity to its Model and View: the screen supplies itself and the app
 * graph through Builder, then build() yields this component and inject fills the activity's
 * fields.
 */
package com.fennovel.portalapp.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.fennovel.portalapp.di.module.attendance.ServiceStatisticsModule;
import com.fennovel.portalapp.mvp.contract.attendance.ServiceStatisticsContract;
import com.fennovel.portalapp.mvp.ui.activity.attendance.ServiceStatisticsActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped graph for ServiceStatisticsActivity. It takes app-wide bindings from AppComponent and adds the
 * Model binding declared in ServiceStatisticsModule.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ServiceStatisticsModule.class)
public interface ServiceStatisticsComponent {
    void inject(ServiceStatisticsActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ServiceStatisticsContract.View view);

        Builder appComponent(AppComponent appComponent);

        ServiceStatisticsComponent build();
    }
}
