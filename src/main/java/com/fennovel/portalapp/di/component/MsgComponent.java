package com.fennovel.portalapp.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.fennovel.portalapp.di.module.MsgModule;
import com.fennovel.portalapp.mvp.contract.MsgContract;
import com.fennovel.portalapp.mvp.ui.fragment.home.MsgFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Fragment-scoped graph for MsgFragment. It takes app-wide bindings from AppComponent and adds the
 * Model binding declared in MsgModule.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = MsgModule.class)
public interface MsgComponent {
    void inject(MsgFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(MsgContract.View view);

        Builder appComponent(AppComponent appComponent);

        MsgComponent build();
    }
}
