/*
 * Wires LabelSelectionActivity through a Dagger builder whose two setters must both be called
 * before build() returns the graph.
 */
package com.fennovel.portalapp.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.fennovel.portalapp.di.module.LabelSelectionActivityModule;
import com.fennovel.portalapp.mvp.contract.LabelSelectionActivityContract;
import com.fennovel.portalapp.mvp.ui.activity.LabelSelectionActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped graph for LabelSelectionActivity. It takes app-wide bindings from AppComponent and adds the
 * Model binding declared in LabelSelectionActivityModule.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = LabelSelectionActivityModule.class)
public interface LabelSelectionActivityComponent {
    void inject(LabelSelectionActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the supplied View object itself, so anything in the graph that asks for
         * LabelSelectionActivityContract.View gets this exact instance.
         */
        @BindsInstance
        Builder view(LabelSelectionActivityContract.View view);

        Builder appComponent(AppComponent appComponent);

        LabelSelectionActivityComponent build();
    }
}
