/*
 * Dagger module binding TimeAllModel as the implementation supplied when TimeAllContract.Model is
 * injected.
 */
package com.fennovel.portalapp.di.module;

import com.fennovel.portalapp.mvp.contract.TimeAllContract;
import com.fennovel.portalapp.mvp.model.TimeAllModel;

import dagger.Binds;

@dagger.Module
public abstract class TimeAllModule {

    @Binds
    abstract TimeAllContract.Model bindTimeAllModel(TimeAllModel model);
}
