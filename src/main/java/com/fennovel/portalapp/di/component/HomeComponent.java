package com.fennovel.portalapp.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.fennovel.portalapp.di.module.HomeModule;
import com.fennovel.portalapp.mvp.contract.home.HomeContract;
import com.fennovel.portalapp.mvp.ui.activity.home.HomeActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped graph for HomeActivity. It takes app-wide bindings from AppComponent and adds the
 * Model binding declared in HomeModule.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = HomeModule.class)
public interface HomeComponent {
    void inject(HomeActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(HomeContract.View view);

        Builder appComponent(AppComponent appComponent);

        HomeComponent build();
    }
}
