/*
 * Dagger module binding TransferOutModel as what dependents receive when they inject
 * TransferOutContract.Model.
 */
package com.fennovel.portalapp.di.module;

import com.fennovel.portalapp.mvp.contract.TransferOutContract;
import com.fennovel.portalapp.mvp.model.TransferOutModel;

import dagger.Binds;

@dagger.Module
public abstract class TransferOutModule {
    @Binds
    abstract TransferOutContract.Model bindTransferOutModel(TransferOutModel model);
}
