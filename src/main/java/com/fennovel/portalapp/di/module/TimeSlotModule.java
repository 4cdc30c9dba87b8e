/*
 * Dagger module that resolves TimeSlotContract.Model requests to a TimeSlotModel through a single
 * @Binds method.
 */
package com.fennovel.portalapp.di.module;

import com.fennovel.portalapp.mvp.contract.TimeSlotContract;
import com.fennovel.portalapp.mvp.model.TimeSlotModel;

import dagger.Binds;

@dagger.Module
public abstract class TimeSlotModule {

    @Binds
    abstract TimeSlotContract.Model bindTimeSlotModel(TimeSlotModel model);
}
