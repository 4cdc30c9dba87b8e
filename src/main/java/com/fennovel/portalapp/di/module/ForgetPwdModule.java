package com.fennovel.portalapp.di.module;

import com.fennovel.portalapp.mvp.contract.login.ForgetPwdContract;
import com.fennovel.portalapp.mvp.model.ForgetPwdModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ForgetPwdModule {

    /**
     * Requests for ForgetPwdContract.Model receive ForgetPwdModel, which must be injectable itself.
     */
    @Binds
    abstract ForgetPwdContract.Model bindForgetPwdModel(ForgetPwdModel model);
}
