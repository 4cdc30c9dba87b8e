/*
 * Dagger module binding VerificSendCodeModel as the VerificSendCodeContract.Model implementation,
 * so dependents need only the interface type.
 */
package com.fennovel.portalapp.di.module;

import com.fennovel.portalapp.mvp.contract.login.VerificSendCodeContract;
import com.fennovel.portalapp.mvp.model.VerificSendCodeModel;

import dagger.Binds;

@dagger.Module
public abstract class VerificSendCodeModule {
        @Binds
        abstract VerificSendCodeContract.Model bindVerificSendCodeModel(VerificSendCodeModel model);
}
