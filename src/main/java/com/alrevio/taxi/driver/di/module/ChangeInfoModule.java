/*
 * Binds ChangeInfoModel as the implementation supplied for ChangeInfoContract.Model requests.
 */
package com.alrevio.taxi.driver.di.module;

import com.alrevio.taxi.driver.mvp.contract.ChangeInfoContract;
import com.alrevio.taxi.driver.mvp.model.ChangeInfoModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ChangeInfoModule {

    @Binds
    abstract ChangeInfoContract.Model bindChangeInfoModel(ChangeInfoModel model);
}
