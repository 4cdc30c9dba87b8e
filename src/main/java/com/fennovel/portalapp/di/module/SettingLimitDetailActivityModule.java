/*
 * Dagger module that binds SettingLimitDetailActivityModel as the implementation returned for
 * SettingLimitDetailActivityContract.Model, so dependents only reference the interface.
 */
package com.fennovel.portalapp.di.module;

import com.fennovel.portalapp.mvp.contract.SettingLimitDetailActivityContract;
import com.fennovel.portalapp.mvp.model.SettingLimitDetailActivityModel;

import dagger.Binds;

@dagger.Module
public abstract  class SettingLimitDetailActivityModule {
    @Binds
    abstract SettingLimitDetailActivityContract.Model bindSettingLimitDetailActivityModel(SettingLimitDetailActivityModel model);
}
