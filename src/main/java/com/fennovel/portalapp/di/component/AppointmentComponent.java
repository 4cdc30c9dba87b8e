package com.fennovel.portalapp.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.fennovel.portalapp.di.module.AppointmentModule;
import com.fennovel.portalapp.mvp.contract.home.AppointmentContract;
import com.fennovel.portalapp.mvp.ui.fragment.home.AppointmentFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Fragment-scoped graph for AppointmentFragment. It takes app-wide bindings from AppComponent and adds the
 * Model binding declared in AppointmentModule.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = AppointmentModule.class)
public interface AppointmentComponent {
    void inject(AppointmentFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(AppointmentContract.View view);

        Builder appComponent(AppComponent appComponent);

        AppointmentComponent build();
    }
}
