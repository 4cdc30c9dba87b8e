/*
 * Creates the per-screen object graph for SettingLimitActivity; the Builder must receive both the
 * view and AppComponent before build(), since Dagger's generated builder throws
 * IllegalStateException when a required input is missing.
 */
package com.fennovel.portalapp.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.fennovel.portalapp.di.module.SettingLimitActivityModule;
import com.fennovel.portalapp.mvp.contract.SettingLimitActivityContract;
import com.fennovel.portalapp.mvp.ui.activity.nannymoney.SettingLimitActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped graph for SettingLimitActivity. It takes app-wide bindings from AppComponent and adds the
 * Model binding declared in SettingLimitActivityModule.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = SettingLimitActivityModule.class)
public interface SettingLimitActivityComponent {
    void inject(SettingLimitActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The passed instance is bound directly, so any binding in this graph that asks for the
         * View type gets this exact object.
         */
        @BindsInstance
        Builder view(SettingLimitActivityContract.View view);

        Builder appComponent(AppComponent appComponent);

        SettingLimitActivityComponent build();
    }
}
