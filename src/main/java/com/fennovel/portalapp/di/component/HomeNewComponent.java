package com.fennovel.portalapp.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.fennovel.portalapp.di.module.HomeNewModule;
import com.fennovel.portalapp.mvp.contract.home.HomeNewContract;
import com.fennovel.portalapp.mvp.ui.fragment.home.HomeNewFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Fragment-scoped graph for HomeNewFragment. It takes app-wide bindings from AppComponent and adds the
 * Model binding declared in HomeNewModule.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = HomeNewModule.class)
public interface HomeNewComponent {
    void inject(HomeNewFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(HomeNewContract.View view);

        Builder appComponent(AppComponent appComponent);

        HomeNewComponent build();
    }
}
