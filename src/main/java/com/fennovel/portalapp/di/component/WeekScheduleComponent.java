package com.fennovel.portalapp.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.fennovel.portalapp.di.module.WeekScheduleModule;
import com.fennovel.portalapp.mvp.contract.WeekScheduleContract;
import com.fennovel.portalapp.mvp.ui.fragment.WeekScheduleFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Fragment-scoped graph for WeekScheduleFragment. It takes app-wide bindings from AppComponent and adds the
 * Model binding declared in WeekScheduleModule.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = WeekScheduleModule.class)
public interface WeekScheduleComponent {
    void inject(WeekScheduleFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(WeekScheduleContract.View view);

        Builder appComponent(AppComponent appComponent);

        WeekScheduleComponent build();
    }
}
