/*
 * Dagger module aliasing TimePointContract.Model to TimePointModel, which Dagger must be able to
 * construct.
 */
package com.fennovel.portalapp.di.module;

import com.fennovel.portalapp.mvp.contract.TimePointContract;
import com.fennovel.portalapp.mvp.model.TimePointModel;

import dagger.Binds;

@dagger.Module
public abstract class TimePointModule {
    @Binds
    abstract TimePointContract.Model bindTimePointModel(TimePointModel model);
}
