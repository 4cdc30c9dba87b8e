/*
 * Dagger module whose only binding hands a TemporaryIncreaseModel to anything that injects
 * TemporaryIncreaseContract.Model.
 */
package com.fennovel.portalapp.di.module;

import com.fennovel.portalapp.mvp.contract.TemporaryIncreaseContract;
import com.fennovel.portalapp.mvp.model.TemporaryIncreaseModel;

import dagger.Binds;

@dagger.Module
public abstract class TemporaryIncreaseModule {

    @Binds
    abstract TemporaryIncreaseContract.Model bindTemporaryIncreaseModel(TemporaryIncreaseModel model);
}
