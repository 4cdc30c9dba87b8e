package com.fennovel.portalapp.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.fennovel.portalapp.di.module.WeekCalendarModule;
import com.fennovel.portalapp.mvp.contract.WeekCalendarContract;
import com.fennovel.portalapp.mvp.ui.fragment.time.WeekCalendarFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Fragment-scoped graph for WeekCalendarFragment. It takes app-wide bindings from AppComponent and adds the
 * Model binding declared in WeekCalendarModule.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = WeekCalendarModule.class)
public interface WeekCalendarComponent {
    void inject(WeekCalendarFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(WeekCalendarContract.View view);

        Builder appComponent(AppComponent appComponent);

        WeekCalendarComponent build();
    }
}
