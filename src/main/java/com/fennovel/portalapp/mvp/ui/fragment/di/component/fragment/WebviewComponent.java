/*
 * Dagger component for the web view fragment at fragment scope: it takes shared objects from the
 * app component, gets the model binding from WebviewModule, and binds the view instance passed to
 * the builder before build() so that inject can fill a WebViewFragment.
 */
package com.fennovel.portalapp.mvp.ui.fragment.di.component.fragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.fennovel.portalapp.mvp.contract.WebviewFragmentContract;
import com.fennovel.portalapp.mvp.ui.fragment.WebViewFragment;
import com.fennovel.portalapp.mvp.ui.fragment.di.module.fragment.WebviewModule;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,modules = WebviewModule.class)
public interface WebviewComponent {
    void inject(WebViewFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(WebviewFragmentContract.View view);

        Builder appComponent(AppComponent appComponent);

        WebviewComponent build();
    }
}
