/*
 * Creates the dependency graph for PersonalInformationActivity. The setters on the builder can be
 * called in any order, but both the view and AppComponent must be set before build().
 */
package com.fennovel.portalapp.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.fennovel.portalapp.di.module.PersonalInformationModule;
import com.fennovel.portalapp.mvp.contract.personcenter.PersonalInformationContract;
import com.fennovel.portalapp.mvp.ui.activity.personcenter.PersonalInformationActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped graph for PersonalInformationActivity. It takes app-wide bindings from AppComponent and adds the
 * Model binding declared in PersonalInformationModule.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = PersonalInformationModule.class)
public interface PersonalInformationComponent {
    void inject(PersonalInformationActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Registers the given instance as the graph's only PersonalInformationContract.View
         * binding, and null is rejected.
         */
        @BindsInstance
        Builder view(PersonalInformationContract.View view);

        Builder appComponent(AppComponent appComponent);

        PersonalInformationComponent build();
    }
}
