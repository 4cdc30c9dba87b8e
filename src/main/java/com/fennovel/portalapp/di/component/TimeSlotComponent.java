package com.fennovel.portalapp.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.fennovel.portalapp.di.module.TimeSlotModule;
import com.fennovel.portalapp.mvp.contract.TimeSlotContract;
import com.fennovel.portalapp.mvp.ui.fragment.time.TimeSlotFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Fragment-scoped graph for TimeSlotFragment. It takes app-wide bindings from AppComponent and adds the
 * Model binding declared in TimeSlotModule.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = TimeSlotModule.class)
public interface TimeSlotComponent {
    void inject(TimeSlotFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(TimeSlotContract.View view);

        Builder appComponent(AppComponent appComponent);

        TimeSlotComponent build();
    }
}
