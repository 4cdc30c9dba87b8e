/*
 * Dagger module that makes StoredValueVardModel the object injected for
 * StoredValueCardContract.Model, using one @Binds alias.
 */
package com.fennovel.portalapp.di.module;

import com.fennovel.portalapp.mvp.contract.home.StoredValueCardContract;
import com.fennovel.portalapp.mvp.model.StoredValueVardModel;

import dagger.Binds;

@dagger.Module
public abstract class StoredValueVardModule {
    @Binds
    abstract StoredValueCardContract.Model bindStoredValueVardModel(StoredValueVardModel model);
}
