package com.fennovel.portalapp.di.module;

import com.fennovel.portalapp.mvp.contract.ImRecentSessionContract;
import com.fennovel.portalapp.mvp.model.ImRecentSessionModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ImRecentSessionModule {

    /**
     * Requests for ImRecentSessionContract.Model receive ImRecentSessionModel, which must be injectable itself.
     */
    @Binds
    abstract ImRecentSessionContract.Model bindImRecentSessionModel(ImRecentSessionModel model);
}
