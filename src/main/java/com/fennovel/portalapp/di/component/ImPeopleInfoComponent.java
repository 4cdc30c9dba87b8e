package com.fennovel.portalapp.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.fennovel.portalapp.di.module.ImPeopleInfoModule;
import com.fennovel.portalapp.mvp.contract.ImPeopleInfoContract;
import com.fennovel.portalapp.mvp.ui.activity.ImPeopleInfoActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped graph for ImPeopleInfoActivity. It takes app-wide bindings from AppComponent and adds the
 * Model binding declared in ImPeopleInfoModule.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ImPeopleInfoModule.class)
public interface ImPeopleInfoComponent {
    void inject(ImPeopleInfoActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ImPeopleInfoContract.View view);

        Builder appComponent(AppComponent appComponent);

        ImPeopleInfoComponent build();
    }
}
