package com.fennovel.portalapp.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.fennovel.portalapp.di.module.MoreFeaturesModule;
import com.fennovel.portalapp.mvp.contract.home.MoreFeaturesContract;
import com.fennovel.portalapp.mvp.ui.activity.home.MoreFeaturesActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped graph for MoreFeaturesActivity. It takes app-wide bindings from AppComponent and adds the
 * Model binding declared in MoreFeaturesModule.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = MoreFeaturesModule.class)
public interface MoreFeaturesComponent {
    void inject(MoreFeaturesActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(MoreFeaturesContract.View view);

        Builder appComponent(AppComponent appComponent);

        MoreFeaturesComponent build();
    }
}
