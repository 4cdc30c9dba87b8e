package com.fennovel.portalapp.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.fennovel.portalapp.di.module.AddMissionModule;
import com.fennovel.portalapp.mvp.contract.AddMissionContract;
import com.fennovel.portalapp.mvp.ui.activity.mission.AddMissionActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped graph for AddMissionActivity. It takes app-wide bindings from AppComponent and adds the
 * Model binding declared in AddMissionModule.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = AddMissionModule.class)
public interface AddMisstionComponent {
    void inject(AddMissionActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(AddMissionContract.View view);

        Builder appComponent(AppComponent appComponent);

        AddMisstionComponent build();
    }
}
