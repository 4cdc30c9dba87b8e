/*
 * Dagger module whose only binding supplies OrderListModel wherever OrderListContract.Model is
 * injected, so consumers stay tied to the interface.
 */
package com.fennovel.portalapp.di.module;

import com.fennovel.portalapp.mvp.contract.OrderListContract;
import com.fennovel.portalapp.mvp.model.OrderListModel;

import dagger.Binds;

/**
 * @desc 订单列表
 */
@dagger.Module
public abstract class OrderListModule {

    @Binds
    abstract OrderListContract.Model bindOrderListModel(OrderListModel model);
}
