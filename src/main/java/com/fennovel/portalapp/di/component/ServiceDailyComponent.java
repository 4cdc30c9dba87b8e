package com.fennovel.portalapp.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.fennovel.portalapp.di.module.ServiceDailyModule;
import com.fennovel.portalapp.mvp.contract.attendance.ServiceDailyContract;
import com.fennovel.portalapp.mvp.ui.activity.attendance.ServiceDailyActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped graph for ServiceDailyActivity. It takes app-wide bindings from AppComponent and adds the
 * Model binding declared in ServiceDailyModule.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ServiceDailyModule.class)
public interface ServiceDailyComponent {
    void inject(ServiceDailyActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ServiceDailyContract.View view);

        Builder appComponent(AppComponent appComponent);

        ServiceDailyComponent build();
    }
}
