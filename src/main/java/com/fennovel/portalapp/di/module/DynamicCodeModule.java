package com.fennovel.portalapp.di.module;

import com.fennovel.portalapp.mvp.contract.login.DynamicCodeContract;
import com.fennovel.portalapp.mvp.model.DynamicCodeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class DynamicCodeModule {

    /**
     * Requests for DynamicCodeContract.Model receive DynamicCodeModel, which must be injectable itself.
     */
    @Binds
    abstract DynamicCodeContract.Model bindDynamicCodeModel(DynamicCodeModel model);
}
