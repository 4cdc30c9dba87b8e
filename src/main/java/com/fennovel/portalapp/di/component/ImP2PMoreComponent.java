package com.fennovel.portalapp.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.fennovel.portalapp.di.module.ImP2PMoreModule;
import com.fennovel.portalapp.mvp.contract.ImP2PMoreContract;
import com.fennovel.portalapp.mvp.ui.activity.ImP2PMoreActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped graph for ImP2PMoreActivity. It takes app-wide bindings from AppComponent and adds the
 * Model binding declared in ImP2PMoreModule.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ImP2PMoreModule.class)
public interface ImP2PMoreComponent {
    void inject(ImP2PMoreActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ImP2PMoreContract.View view);

        Builder appComponent(AppComponent appComponent);

        ImP2PMoreComponent build();
    }
}
