package com.fennovel.portalapp.di.module;

import com.fennovel.portalapp.mvp.contract.AddMissionContract;
import com.fennovel.portalapp.mvp.model.AddMissionModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AddMissionModule {

    /**
     * Requests for AddMissionContract.Model receive AddMissionModel, which must be injectable itself.
     */
    @Binds
    abstract AddMissionContract.Model bindAddMissionModel(AddMissionModel model);
}
