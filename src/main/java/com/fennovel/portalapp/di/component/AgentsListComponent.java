package com.fennovel.portalapp.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.fennovel.portalapp.di.module.AgentsListModule;
import com.fennovel.portalapp.mvp.contract.AgentsListContract;
import com.fennovel.portalapp.mvp.ui.activity.AgentsListActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped graph for AgentsListActivity. It takes app-wide bindings from AppComponent and adds the
 * Model binding declared in AgentsListModule.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = AgentsListModule.class)
public interface AgentsListComponent {
    void inject(AgentsListActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(AgentsListContract.View view);

        Builder appComponent(AppComponent appComponent);

        AgentsListComponent build();
    }
}
