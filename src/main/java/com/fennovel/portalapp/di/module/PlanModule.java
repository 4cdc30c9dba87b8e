/*
 * Dagger module that supplies PlanModel wherever PlanContract.Model is requested, through a single
 * @Binds alias.
 */
package com.fennovel.portalapp.di.module;

import com.fennovel.portalapp.mvp.contract.home.PlanContract;
import com.fennovel.portalapp.mvp.model.home.PlanModel;

import dagger.Binds;

@dagger.Module
public abstract class PlanModule {
    @Binds
    abstract PlanContract.Model bindPlanModel(PlanModel model);
}
