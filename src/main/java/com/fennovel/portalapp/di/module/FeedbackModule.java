package com.fennovel.portalapp.di.module;

import com.fennovel.portalapp.mvp.contract.FeedbackContract;
import com.fennovel.portalapp.mvp.model.FeedbackModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FeedbackModule {

    /**
     * Requests for FeedbackContract.Model receive FeedbackModel, which must be injectable itself.
     */
    @Binds
    abstract FeedbackContract.Model bindFeedbackModel(FeedbackModel model);
}
