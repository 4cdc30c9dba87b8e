/*
 * Dagger module with one @Binds method that supplies VerificLoginCodeModel wherever
 * VerificLoginCodeContract.Model is injected.
 */
package com.fennovel.portalapp.di.module;

import com.fennovel.portalapp.mvp.contract.login.VerificLoginCodeContract;
import com.fennovel.portalapp.mvp.model.VerificLoginCodeModel;

import dagger.Binds;

@dagger.Module
public abstract class VerificLoginCodeModule {
    @Binds
    abstract VerificLoginCodeContract.Model bindVerificLoginCodeModel(VerificLoginCodeModel model);
}
