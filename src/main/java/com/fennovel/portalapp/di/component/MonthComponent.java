package com.fennovel.portalapp.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.fennovel.portalapp.di.module.MonthModule;
import com.fennovel.portalapp.mvp.contract.MonthContract;
import com.fennovel.portalapp.mvp.ui.fragment.time.MonthFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Fragment-scoped graph for MonthFragment. It takes app-wide bindings from AppComponent and adds the
 * Model binding declared in MonthModule.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = MonthModule.class)
public interface MonthComponent {
    void inject(MonthFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(MonthContract.View view);

        Builder appComponent(AppComponent appComponent);

        MonthComponent build();
    }
}
