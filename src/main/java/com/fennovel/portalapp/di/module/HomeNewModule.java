package com.fennovel.portalapp.di.module;

import com.fennovel.portalapp.mvp.contract.home.HomeNewContract;
import com.fennovel.portalapp.mvp.model.home.HomeNewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HomeNewModule {

    /**
     * Requests for HomeNewContract.Model receive HomeNewModel, which must be injectable itself.
     */
    @Binds
    abstract HomeNewContract.Model bindHomeNewModel(HomeNewModel model);
}
