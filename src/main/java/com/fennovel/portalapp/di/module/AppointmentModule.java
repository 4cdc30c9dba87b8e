package com.fennovel.portalapp.di.module;

import com.fennovel.portalapp.mvp.contract.home.AppointmentContract;
import com.fennovel.portalapp.mvp.model.home.AppointmentModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AppointmentModule {

    /**
     * Requests for AppointmentContract.Model receive AppointmentModel, which must be injectable itself.
     */
    @Binds
    abstract AppointmentContract.Model bindAppointmentModel(AppointmentModel model);
}
