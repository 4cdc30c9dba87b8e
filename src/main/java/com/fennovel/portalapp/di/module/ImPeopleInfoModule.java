package com.fennovel.portalapp.di.module;

import com.fennovel.portalapp.mvp.contract.ImPeopleInfoContract;
import com.fennovel.portalapp.mvp.model.ImPeopleInfoModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ImPeopleInfoModule {

    /**
     * Requests for ImPeopleInfoContract.Model receive ImPeopleInfoModel, which must be injectable itself.
     */
    @Binds
    abstract ImPeopleInfoContract.Model bindImPeopleInfoModel(ImPeopleInfoModel model);
}
