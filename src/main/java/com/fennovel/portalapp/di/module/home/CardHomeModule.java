/*
 * Dagger module binding CardHomeContract.Model to CardHomeModel, so code injecting the interface
 * receives that implementation.
 */
package com.fennovel.portalapp.di.module.home;

import com.fennovel.portalapp.mvp.contract.home.CardHomeContract;
import com.fennovel.portalapp.mvp.model.home.CardHomeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CardHomeModule {

    @Binds
    abstract CardHomeContract.Model bindCardHomeModel(CardHomeModel cardHomeModel);

}
