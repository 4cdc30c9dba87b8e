package com.fennovel.portalapp.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.fennovel.portalapp.di.module.TimePointModule;
import com.fennovel.portalapp.mvp.contract.TimePointContract;
import com.fennovel.portalapp.mvp.ui.fragment.time.TimePointFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Fragment-scoped graph for TimePointFragment. It takes app-wide bindings from AppComponent and adds the
 * Model binding declared in TimePointModule.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = TimePointModule.class)
public interface TimePointComponent {
    void inject(TimePointFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(TimePointContract.View view);

        Builder appComponent(AppComponent appComponent);

        TimePointComponent build();
    }
}
