package com.fennovel.portalapp.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.fennovel.portalapp.di.module.WebViewModule;
import com.fennovel.portalapp.mvp.contract.WebViewContract;
import com.fennovel.portalapp.mvp.ui.activity.WebViewActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped graph for WebViewActivity. It takes app-wide bindings from AppComponent and adds the
 * Model binding declared in WebViewModule.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = WebViewModule.class)
public interface WebViewComponent {
    void inject(WebViewActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(WebViewContract.View view);

        Builder appComponent(AppComponent appComponent);

        WebViewComponent build();
    }
}
