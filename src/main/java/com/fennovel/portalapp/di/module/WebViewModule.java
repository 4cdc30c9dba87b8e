/*
 * Dagger module that binds WebViewModel as the implementation injected for WebViewContract.Model.
 */
package com.fennovel.portalapp.di.module;

import com.fennovel.portalapp.mvp.contract.WebViewContract;
import com.fennovel.portalapp.mvp.model.WebViewModel;

import dagger.Binds;

@dagger.Module
public abstract class WebViewModule {

    @Binds
    abstract WebViewContract.Model bindWebViewModel(WebViewModel model);
}
