/*
 * Dagger module mapping SearchLocationContract.Model to SearchLocationModel. Dagger must be able
 * to build SearchLocationModel on its own.
 */
package com.fennovel.portalapp.di.module;

import com.fennovel.portalapp.mvp.contract.SearchLocationContract;
import com.fennovel.portalapp.mvp.model.SearchLocationModel;

import dagger.Binds;

@dagger.Module
public abstract class SearchLocationModule {
    @Binds
    abstract SearchLocationContract.Model bindSearchLocationModel(SearchLocationModel model);
}
