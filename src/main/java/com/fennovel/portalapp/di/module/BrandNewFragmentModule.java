package com.fennovel.portalapp.di.module;

import com.fennovel.portalapp.mvp.contract.BrandNewFragmentContract;
import com.fennovel.portalapp.mvp.model.BrandNewFragmentModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BrandNewFragmentModule {

    /**
     * Requests for BrandNewFragmentContract.Model receive BrandNewFragmentModel, which must be injectable itself.
     */
    @Binds
    abstract BrandNewFragmentContract.Model bindBrandNewFragmentModel(BrandNewFragmentModel model);
}
