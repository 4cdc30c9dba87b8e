/*
 * Dagger module aliasing StartUpContract.Model to StartUpModel, so injections of the interface
 * receive that model.
 */
package com.fennovel.portalapp.di.module;

import com.fennovel.portalapp.mvp.contract.StartUpContract;
import com.fennovel.portalapp.mvp.model.StartUpModel;

import dagger.Binds;

@dagger.Module
public abstract class StartUpModule {
    @Binds
    abstract StartUpContract.Model bindStartUpModel(StartUpModel model);

}
