/*
 * Dagger module that binds MsgModel as the object injected wherever MsgContract.Model is required.
 */
package com.fennovel.portalapp.di.module;

import com.fennovel.portalapp.mvp.contract.MsgContract;
import com.fennovel.portalapp.mvp.model.MsgModel;

import dagger.Binds;

@dagger.Module
public abstract  class MsgModule {
    @Binds
    abstract MsgContract.Model bindMsgModel(MsgModel model);
}
