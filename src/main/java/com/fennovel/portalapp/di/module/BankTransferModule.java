package com.fennovel.portalapp.di.module;

import com.fennovel.portalapp.mvp.contract.pay.BankTransferContract;
import com.fennovel.portalapp.mvp.model.pay.BankTransferModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BankTransferModule {

    /**
     * Requests for BankTransferContract.Model receive BankTransferModel, which must be injectable itself.
     */
    @Binds
    abstract BankTransferContract.Model bindBankTransferModel(BankTransferModel model);
}
