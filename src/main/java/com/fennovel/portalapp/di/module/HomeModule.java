package com.fennovel.portalapp.di.module;

import com.fennovel.portalapp.mvp.contract.home.HomeContract;
import com.fennovel.portalapp.mvp.model.home.HomeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HomeModule {

    /**
     * Requests for HomeContract.Model receive HomeModel, which must be injectable itself.
     */
    @Binds
    abstract HomeContract.Model bindHomeModel(HomeModel model);
}
