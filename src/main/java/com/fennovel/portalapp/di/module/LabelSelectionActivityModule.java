/*
 * Dagger wiring for the label selection screen: the screen's contract model interface is bound to
 * LabelSelectionActivityModel.
 */
package com.fennovel.portalapp.di.module;

import com.fennovel.portalapp.mvp.contract.LabelSelectionActivityContract;
import com.fennovel.portalapp.mvp.model.LabelSelectionActivityModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LabelSelectionActivityModule {

    /**
     * Requests for LabelSelectionActivityContract.Model receive LabelSelectionActivityModel, which must be injectable itself.
     */
    @Binds
    abstract LabelSelectionActivityContract.Model bindLabelSelectionActivityModel(LabelSelectionActivityModel model);
}
