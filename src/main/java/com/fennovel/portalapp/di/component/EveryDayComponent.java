package com.fennovel.portalapp.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.fennovel.portalapp.di.module.EveryDayModule;
import com.fennovel.portalapp.mvp.contract.EveryDayContract;
import com.fennovel.portalapp.mvp.ui.fragment.time.EveryDayFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Fragment-scoped graph for EveryDayFragment. It takes app-wide bindings from AppComponent and adds the
 * Model binding declared in EveryDayModule.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = EveryDayModule.class)
public interface EveryDayComponent {
    void inject(EveryDayFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(EveryDayContract.View view);

        Builder appComponent(AppComponent appComponent);

        EveryDayComponent build();
    }
}
