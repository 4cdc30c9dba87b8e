package com.fennovel.portalapp.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.fennovel.portalapp.di.module.AgentsModule;
import com.fennovel.portalapp.mvp.contract.AgentsContract;
import com.fennovel.portalapp.mvp.ui.fragment.AgentsFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Fragment-scoped graph for AgentsFragment. It takes app-wide bindings from AppComponent and adds the
 * Model binding declared in AgentsModule.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = AgentsModule.class)
public interface AgentsComponent {
    void inject(AgentsFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(AgentsContract.View view);

        Builder appComponent(AppComponent appComponent);

        AgentsComponent build();
    }
}
