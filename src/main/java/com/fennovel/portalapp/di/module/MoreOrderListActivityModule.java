/*
 * Dagger wiring for the more-orders list screen, binding its contract model interface to
 * MoreOrderListActivityModel.
 */
package com.fennovel.portalapp.di.module;

import com.fennovel.portalapp.mvp.contract.MoreOrderListActivityContract;
import com.fennovel.portalapp.mvp.model.MoreOrderListActivityModel;

import dagger.Binds;
import dagger.Module;

/**
 * The screen's component must include this module, or a request for the Model has no binding.
 */
@Module
public abstract class MoreOrderListActivityModule {

    /**
     * Requests for MoreOrderListActivityContract.Model receive MoreOrderListActivityModel, which must be injectable itself.
     */
    @Binds
    abstract MoreOrderListActivityContract.Model bindMoreOrderListActivityModel(MoreOrderListActivityModel model);
}
