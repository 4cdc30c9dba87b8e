package com.fennovel.portalapp.di.module;

import com.fennovel.portalapp.mvp.contract.home.MoreFeaturesContract;
import com.fennovel.portalapp.mvp.model.home.MoreFeaturesModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MoreFeaturesModule {

    /**
     * Requests for MoreFeaturesContract.Model receive MoreFeaturesModel, which must be injectable itself.
     */
    @Binds
    abstract MoreFeaturesContract.Model bindMoreFeaturesModel(MoreFeaturesModel model);
}
