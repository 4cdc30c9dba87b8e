/*
 * Dagger module that supplies WebviewFragmentModel wherever the web view contract's Model type is
 * requested.
 */
package com.fennovel.portalapp.mvp.ui.fragment.di.module.fragment;

import com.fennovel.portalapp.mvp.contract.WebviewFragmentContract;
import com.fennovel.portalapp.mvp.model.WebviewFragmentModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class WebviewModule {

    @Binds
    abstract WebviewFragmentContract.Model bindWebviewModel(WebviewFragmentModel model);
}
