/*
 * Dagger module that binds SettingLimitActivityModel to its contract interface and builds a
 * SettingLimitAdapter around an injected list of limit entries.
 */
package com.fennovel.portalapp.di.module;

import com.fennovel.portalapp.mvp.contract.SettingLimitActivityContract;
import com.fennovel.portalapp.mvp.model.SettingLimitActivityModel;
import com.fennovel.portalapp.mvp.model.entity.CustomerLimitListBean;
import com.fennovel.portalapp.mvp.ui.adapter.SettingLimitAdapter;

import dagger.Binds;
import dagger.Provides;

import java.util.List;

@dagger.Module
public abstract class SettingLimitActivityModule {

    @Binds
    abstract SettingLimitActivityContract.Model bindSettingLimitActivityModel(SettingLimitActivityModel model);

    /**
     * Builds a new adapter over the injected list on every call, because the method has no scope.
     * The component that installs this module must supply both the View and the List bindings.
     */
    @Provides
    static SettingLimitAdapter provideMasterDayScheduleAdapter(SettingLimitActivityContract.View view, List<CustomerLimitListBean.RetBean.ListBean> list) {
        SettingLimitAdapter adapter = new SettingLimitAdapter(list);

        return adapter;
    }
}
