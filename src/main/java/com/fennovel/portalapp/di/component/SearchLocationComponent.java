package com.fennovel.portalapp.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.fennovel.portalapp.di.module.SearchLocationModule;
import com.fennovel.portalapp.mvp.contract.SearchLocationContract;
import com.fennovel.portalapp.mvp.ui.activity.SearchLocationActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped graph for SearchLocationActivity. It takes app-wide bindings from AppComponent and adds the
 * Model binding declared in SearchLocationModule.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = SearchLocationModule.class)
public interface SearchLocationComponent {
    void inject(SearchLocationActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(SearchLocationContract.View view);

        Builder appComponent(AppComponent appComponent);

        SearchLocationComponent build();
    }
}
