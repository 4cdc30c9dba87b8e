/*
 * Dagger module that binds ResetPwdModel as the implementation handed out when
 * ResetPwdContract.Model is injected.
 */
package com.fennovel.portalapp.di.module;

import com.fennovel.portalapp.mvp.contract.login.ResetPwdContract;
import com.fennovel.portalapp.mvp.model.ResetPwdModel;

import dagger.Binds;

@dagger.Module
public abstract  class ResetPwdModule {
    @Binds
    abstract ResetPwdContract.Model bindResetPwdModel(ResetPwdModel model);
}
