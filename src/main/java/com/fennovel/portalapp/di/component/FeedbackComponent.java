package com.fennovel.portalapp.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.fennovel.portalapp.di.module.FeedbackModule;
import com.fennovel.portalapp.mvp.contract.FeedbackContract;
import com.fennovel.portalapp.mvp.ui.activity.FeedbackActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped graph for FeedbackActivity. It takes app-wide bindings from AppComponent and adds the
 * Model binding declared in FeedbackModule.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = FeedbackModule.class)
public interface FeedbackComponent {
    void inject(FeedbackActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(FeedbackContract.View view);

        Builder appComponent(AppComponent appComponent);

        FeedbackComponent build();
    }
}
