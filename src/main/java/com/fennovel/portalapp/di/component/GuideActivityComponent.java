package com.fennovel.portalapp.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.fennovel.portalapp.di.module.GuideActivityModule;
import com.fennovel.portalapp.mvp.contract.GuideActivityContract;
import com.fennovel.portalapp.mvp.ui.activity.GuideActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped graph for GuideActivity. It takes app-wide bindings from AppComponent and adds the
 * Model binding declared in GuideActivityModule.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = GuideActivityModule.class)
public interface GuideActivityComponent {
    void inject(GuideActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(GuideActivityContract.View view);

        Builder appComponent(AppComponent appComponent);

        GuideActivityComponent build();
    }
}
