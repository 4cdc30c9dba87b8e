package com.fennovel.portalapp.di.module;

import com.fennovel.portalapp.mvp.contract.GuideActivityContract;
import com.fennovel.portalapp.mvp.model.GuideActivityModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class GuideActivityModule {

    /**
     * Requests for GuideActivityContract.Model receive GuideActivityModel, which must be injectable itself.
     */
    @Binds
    abstract GuideActivityContract.Model bindGuideActivityModel(GuideActivityModel model);
}
