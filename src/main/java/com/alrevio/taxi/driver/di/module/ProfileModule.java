/*
 * Declares a binding so that any request for ProfileContract.Model is met by the injected
 * ProfileModel.
 */
package com.alrevio.taxi.driver.di.module;

import com.alrevio.taxi.driver.mvp.contract.ProfileContract;
import com.alrevio.taxi.driver.mvp.model.ProfileModel;

import dagger.Binds;

@dagger.Module
@SuppressWarnings("unused")
public abstract class ProfileModule {

    @Binds
    abstract ProfileContract.Model bindProfileModel(ProfileModel model);

}
