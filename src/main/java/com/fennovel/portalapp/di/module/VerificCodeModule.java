/*
 * Dagger module mapping VerificCodeContract.Model to VerificCodeModel, so the interface can be
 * injected without naming the model.
 */
package com.fennovel.portalapp.di.module;

import com.fennovel.portalapp.mvp.contract.login.VerificCodeContract;
import com.fennovel.portalapp.mvp.model.VerificCodeModel;

import dagger.Binds;

@dagger.Module
public abstract class VerificCodeModule {
    @Binds
    abstract VerificCodeContract.Model bindVerificCodeModel(VerificCodeModel model);
}
