/*
 * Dagger module binding PersonalInformationModel to PersonalInformationContract.Model. The @Binds
 * method has no body, so Dagger hands over whatever its own binding for the model produces.
 */
package com.fennovel.portalapp.di.module;

import com.fennovel.portalapp.mvp.contract.personcenter.PersonalInformationContract;
import com.fennovel.portalapp.mvp.model.personcenter.PersonalInformationModel;

import dagger.Binds;

@dagger.Module
public abstract  class PersonalInformationModule {
    @Binds
    abstract PersonalInformationContract.Model bindPersonalInformationModel(PersonalInformationModel model);
}
