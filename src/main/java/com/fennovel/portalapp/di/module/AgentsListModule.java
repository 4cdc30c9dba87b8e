package com.fennovel.portalapp.di.module;

import com.fennovel.portalapp.mvp.contract.AgentsListContract;
import com.fennovel.portalapp.mvp.model.AgentsListModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AgentsListModule {

    /**
     * Requests for AgentsListContract.Model receive AgentsListModel, which must be injectable itself.
     */
    @Binds
    abstract AgentsListContract.Model bindAgentsListModel(AgentsListModel model);
}
