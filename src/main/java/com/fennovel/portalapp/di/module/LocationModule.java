package com.fennovel.portalapp.di.module;

import com.fennovel.portalapp.mvp.contract.LocationContract;
import com.fennovel.portalapp.mvp.model.LocationModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LocationModule {

    /**
     * Requests for LocationContract.Model receive LocationModel, which must be injectable itself.
     */
    @Binds
    abstract LocationContract.Model bindLocationModel(LocationModel model);
}
