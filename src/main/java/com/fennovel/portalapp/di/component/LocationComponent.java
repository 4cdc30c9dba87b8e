package com.fennovel.portalapp.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.fennovel.portalapp.di.module.LocationModule;
import com.fennovel.portalapp.mvp.contract.LocationContract;
import com.fennovel.portalapp.mvp.ui.activity.SelelctLocationActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped graph for SelelctLocationActivity. It takes app-wide bindings from AppComponent and adds the
 * Model binding declared in LocationModule.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = LocationModule.class)
public interface LocationComponent {
    void inject(SelelctLocationActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(LocationContract.View view);

        Builder appComponent(AppComponent appComponent);

        LocationComponent build();
    }
}
