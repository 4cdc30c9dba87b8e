package com.fennovel.portalapp.di.module;

import com.fennovel.portalapp.mvp.contract.ImP2PMoreContract;
import com.fennovel.portalapp.mvp.model.ImP2PMoreModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ImP2PMoreModule {

    /**
     * Requests for ImP2PMoreContract.Model receive ImP2PMoreModel, which must be injectable itself.
     */
    @Binds
    abstract ImP2PMoreContract.Model bindImP2PMoreModel(ImP2PMoreModel model);
}
