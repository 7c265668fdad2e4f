/*
 * Binds AutoOnlineModel as the implementation handed out wherever AutoOnlineContract.Model is
 * requested.
 */
package com.alrevio.taxi.driver.di.module;

import com.alrevio.taxi.driver.mvp.contract.AutoOnlineContract;
import com.alrevio.taxi.driver.mvp.model.AutoOnlineModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AutoOnlineModule {

    @Binds
    abstract AutoOnlineContract.Model bindAutoOnlineModel(AutoOnlineModel model);

}
