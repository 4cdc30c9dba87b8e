/*
 * Builds the dependency graph that fills CardYearScheduleActivity's injected fields. Callers set
 * both the view and AppComponent, then call build() and inject().
 */
package com.fennovel.portalapp.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.fennovel.portalapp.di.module.CardYearScheduleModule;
import com.fennovel.portalapp.mvp.contract.schedule.CardYearScheduleContract;
import com.fennovel.portalapp.mvp.ui.activity.schedule.CardYearScheduleActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped graph for CardYearScheduleActivity. It takes app-wide bindings from AppComponent and adds the
 * Model binding declared in CardYearScheduleModule.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = CardYearScheduleModule.class)
public interface CardYearScheduleComponent {
    void inject(CardYearScheduleActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Dagger rejects a null view here, and build() fails with IllegalStateException if this
         * setter was never called.
         */
        @BindsInstance
        Builder view(CardYearScheduleContract.View view);

        /**
         * Only the bindings that AppComponent exposes through its own methods can be reached
         * through this setter.
         */
        Builder appComponent(AppComponent appComponent);

        CardYearScheduleComponent build();
    }
}
