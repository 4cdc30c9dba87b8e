/*
 * Dagger module whose only binding maps OrderListFragmentContract.Model to OrderListFragmentModel,
 * so consumers can depend on the interface alone.
 */
package com.fennovel.portalapp.di.module;

import com.fennovel.portalapp.mvp.contract.OrderListFragmentContract;
import com.fennovel.portalapp.mvp.model.OrderListFragmentModel;

import dagger.Binds;

/**
 * @desc 订单列表的Fragment
 */
@dagger.Module
public abstract class OrderListFragmentModule {

    @Binds
    abstract OrderListFragmentContract.Model bindOrderListFragmentModel(OrderListFragmentModel model);
}
