package com.fennovel.portalapp.di.module;

import com.fennovel.portalapp.mvp.contract.login.LoginContract;
import com.fennovel.portalapp.mvp.model.LoginModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LoginModule {

    /**
     * Requests for LoginContract.Model receive LoginModel, which must be injectable itself.
     */
    @Binds
    abstract LoginContract.Model bindLoginModel(LoginModel model);
}
