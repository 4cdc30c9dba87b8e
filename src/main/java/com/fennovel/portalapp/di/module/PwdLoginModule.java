/*
 * Dagger module aliasing PwdLoginContract.Model to PwdLoginModel, so injecting the interface
 * yields that model implementation.
 */
package com.fennovel.portalapp.di.module;

import com.fennovel.portalapp.mvp.contract.login.PwdLoginContract;
import com.fennovel.portalapp.mvp.model.PwdLoginModel;

import dagger.Binds;

@dagger.Module
public abstract  class PwdLoginModule {
    @Binds
    abstract PwdLoginContract.Model bindPwdLoginModel(PwdLoginModel model);
}
