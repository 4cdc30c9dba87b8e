/*
 * Dagger module mapping OneKeyLoginContract.Model to OneKeyLoginModel, which Dagger must be able
 * to construct on its own.
 */
package com.fennovel.portalapp.di.module;

import com.fennovel.portalapp.mvp.contract.login.OneKeyLoginContract;
import com.fennovel.portalapp.mvp.model.OneKeyLoginModel;

import dagger.Binds;

@dagger.Module
public abstract  class OneKeyLoginModule {
    @Binds
    abstract OneKeyLoginContract.Model bindOneKeyLoginModel(OneKeyLoginModel model);
}
