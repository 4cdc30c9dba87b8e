/*
 * Builds the dependency graph that a SettingLimitDetailActivity injects into itself: the view and
 * AppComponent go into Builder, build() produces the component, and inject hands the activity its
 * dependencies.
 */
package com.fennovel.portalapp.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.fennovel.portalapp.di.module.SettingLimitDetailActivityModule;
import com.fennovel.portalapp.mvp.contract.SettingLimitDetailActivityContract;
import com.fennovel.portalapp.mvp.ui.activity.nannymoney.SettingLimitDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped graph for SettingLimitDetailActivity. It takes app-wide bindings from AppComponent and adds the
 * Model binding declared in SettingLimitDetailActivityModule.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = SettingLimitDetailActivityModule.class)
public interface SettingLimitDetailActivityComponent {
    void inject(SettingLimitDetailActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(SettingLimitDetailActivityContract.View view);

        /**
         * Only the bindings that AppComponent exposes as provision methods become visible inside
         * this graph.
         */
        Builder appComponent(AppComponent appComponent);

        SettingLimitDetailActivityComponent build();
    }
}
