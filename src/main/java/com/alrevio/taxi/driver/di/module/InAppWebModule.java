/*
 * Binds InAppWebModel as the implementation handed out wherever InAppWebContract.Model is
 * requested.
 */
package com.alrevio.taxi.driver.di.module;

import com.alrevio.taxi.driver.mvp.contract.InAppWebContract;
import com.alrevio.taxi.driver.mvp.model.InAppWebModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class InAppWebModule {

    @Binds
    abstract InAppWebContract.Model bindInAppWebModel(InAppWebModel model);
}
