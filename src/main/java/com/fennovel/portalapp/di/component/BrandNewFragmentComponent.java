package com.fennovel.portalapp.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.fennovel.portalapp.di.module.BrandNewFragmentModule;
import com.fennovel.portalapp.mvp.contract.BrandNewFragmentContract;
import com.fennovel.portalapp.mvp.ui.fragment.home.BrandNewFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Fragment-scoped graph for BrandNewFragment. It takes app-wide bindings from AppComponent and adds the
 * Model binding declared in BrandNewFragmentModule.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = BrandNewFragmentModule.class)
public interface BrandNewFragmentComponent {
    void inject(BrandNewFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(BrandNewFragmentContract.View view);

        Builder appComponent(AppComponent appComponent);

        BrandNewFragmentComponent build();
    }
}
