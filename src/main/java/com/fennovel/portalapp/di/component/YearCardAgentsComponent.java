package com.fennovel.portalapp.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.fennovel.portalapp.di.module.YearCardAgentsModule;
import com.fennovel.portalapp.mvp.contract.YearCardAgentsContract;
import com.fennovel.portalapp.mvp.ui.fragment.YearCardAgentsFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Fragment-scoped graph for YearCardAgentsFragment. It takes app-wide bindings from AppComponent and adds the
 * Model binding declared in YearCardAgentsModule.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = YearCardAgentsModule.class)
public interface YearCardAgentsComponent {
    void inject(YearCardAgentsFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(YearCardAgentsContract.View view);

        Builder appComponent(AppComponent appComponent);

        YearCardAgentsComponent build();
    }
}
