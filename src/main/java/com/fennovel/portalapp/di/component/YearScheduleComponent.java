package com.fennovel.portalapp.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.fennovel.portalapp.di.module.YearScheduleModule;
import com.fennovel.portalapp.mvp.contract.YearScheduleContract;
import com.fennovel.portalapp.mvp.ui.fragment.YearScheduleFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Fragment-scoped graph for YearScheduleFragment. It takes app-wide bindings from AppComponent and adds the
 * Model binding declared in YearScheduleModule.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = YearScheduleModule.class)
public interface YearScheduleComponent {
    void inject(YearScheduleFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(YearScheduleContract.View view);

        Builder appComponent(AppComponent appComponent);

        YearScheduleComponent build();
    }
}
