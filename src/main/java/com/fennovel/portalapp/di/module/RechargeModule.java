/*
 * Dagger module whose single binding resolves RechargeContract.Model requests to a RechargeModel
 * supplied by Dagger.
 */
package com.fennovel.portalapp.di.module;

import com.fennovel.portalapp.mvp.contract.RechargeContract;
import com.fennovel.portalapp.mvp.model.RechargeModel;

import dagger.Binds;

@dagger.Module
public abstract class RechargeModule {
    @Binds
    abstract RechargeContract.Model bindRechargeModel(RechargeModel model);
}
