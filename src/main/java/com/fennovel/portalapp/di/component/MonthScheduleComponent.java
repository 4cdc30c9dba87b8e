package com.fennovel.portalapp.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.fennovel.portalapp.di.module.MonthScheduleModule;
import com.fennovel.portalapp.mvp.contract.MonthScheduleContract;
import com.fennovel.portalapp.mvp.ui.fragment.MonthScheduleFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Fragment-scoped graph for MonthScheduleFragment. It takes app-wide bindings from AppComponent and adds the
 * Model binding declared in MonthScheduleModule.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = MonthScheduleModule.class)
public interface MonthScheduleComponent {
    void inject(MonthScheduleFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(MonthScheduleContract.View view);

        Builder appComponent(AppComponent appComponent);

        MonthScheduleComponent build();
    }
}
