/*
 * Declares a binding so that any request for ModeSettingContract.Model is met by the injected
 * ModeSettingModel.
 */
package com.alrevio.taxi.driver.di.module;

import com.alrevio.taxi.driver.mvp.contract.ModeSettingContract;
import com.alrevio.taxi.driver.mvp.model.ModeSettingModel;

import dagger.Binds;

@dagger.Module
@SuppressWarnings("unused")
public abstract class ModeSettingModule {

    @Binds
    abstract ModeSettingContract.Model bindModeSettingModel(ModeSettingModel model);

}
