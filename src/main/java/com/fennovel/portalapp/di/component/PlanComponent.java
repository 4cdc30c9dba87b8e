package com.fennovel.portalapp.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.fennovel.portalapp.di.module.PlanModule;
import com.fennovel.portalapp.mvp.contract.home.PlanContract;
import com.fennovel.portalapp.mvp.ui.fragment.home.PlanFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Fragment-scoped graph for PlanFragment. It takes app-wide bindings from AppComponent and adds the
 * Model binding declared in PlanModule.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = PlanModule.class)
public interface PlanComponent {
    void inject(PlanFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(PlanContract.View view);

        Builder appComponent(AppComponent appComponent);

        PlanComponent build();
    }
}
