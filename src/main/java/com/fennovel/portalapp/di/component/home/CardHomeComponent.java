package com.fennovel.portalapp.di.component.home;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.fennovel.portalapp.di.module.home.CardHomeModule;
import com.fennovel.portalapp.mvp.contract.home.CardHomeContract;
import com.fennovel.portalapp.mvp.ui.fragment.home.CardHomeFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Fragment-scoped graph for CardHomeFragment. It takes app-wide bindings from AppComponent and adds the
 * Model binding declared in CardHomeModule.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = CardHomeModule.class)
public interface CardHomeComponent {
    void inject(CardHomeFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(CardHomeContract.View view);

        Builder appComponent(AppComponent appComponent);

        CardHomeComponent build();
    }
}
