package com.fennovel.portalapp.di.module;

import com.fennovel.portalapp.mvp.contract.MissionScheduleContract;
import com.fennovel.portalapp.mvp.model.MissionScheduleModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MissionScheduleModule {

    /**
     * Requests for MissionScheduleContract.Model receive MissionScheduleModel, which must be injectable itself.
     */
    @Binds
    abstract MissionScheduleContract.Model bindMissionScheduleModel(MissionScheduleModel model);
}
