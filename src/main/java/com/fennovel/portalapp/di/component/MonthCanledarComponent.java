package com.fennovel.portalapp.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.fennovel.portalapp.di.module.MonthCalendarModule;
import com.fennovel.portalapp.mvp.contract.MonthCalendarContract;
import com.fennovel.portalapp.mvp.ui.fragment.time.MonthCalendarFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Fragment-scoped graph for MonthCalendarFragment. It takes app-wide bindings from AppComponent and adds the
 * Model binding declared in MonthCalendarModule.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = MonthCalendarModule.class)
public interface MonthCanledarComponent {
    void inject(MonthCalendarFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(MonthCalendarContract.View view);

        Builder appComponent(AppComponent appComponent);

        MonthCanledarComponent build();
    }
}
