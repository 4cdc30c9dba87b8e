/*
 * Gives StoredValueCardFragment its dependencies: the fragment passes itself as the View and the
 * app component to Builder, and build() returns a fragment-scoped graph whose inject call fills
 * the fragment's fields.
 */
package com.fennovel.portalapp.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.fennovel.portalapp.di.module.StoredValueVardModule;
import com.fennovel.portalapp.mvp.contract.home.StoredValueCardContract;
import com.fennovel.portalapp.mvp.ui.fragment.home.StoredValueCardFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Fragment-scoped graph for StoredValueCardFragment. It takes app-wide bindings from AppComponent and adds the
 * Model binding declared in StoredValueVardModule.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = StoredValueVardModule.class)
public interface StoredValueVardComponent {
    void inject(StoredValueCardFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Passing null here fails in Dagger's generated builder unless the parameter is marked
         * nullable.
         */
        @BindsInstance
        Builder view(StoredValueCardContract.View view);

        Builder appComponent(AppComponent appComponent);

        StoredValueVardComponent build();
    }
}
