/*
 * Binds ShowShortcutRideModel as the shortcut-ride Contract.Model, so requests for the interface
 * receive that concrete class.
 */
package com.alrevio.taxi.driver.di.module;

import com.alrevio.taxi.driver.mvp.contract.ShowShortcutRideContract;
import com.alrevio.taxi.driver.mvp.model.ShowShortcutRideModel;

import dagger.Binds;

@dagger.Module
public abstract class ShowShortcutRideModule {
    @Binds
    abstract ShowShortcutRideContract.Model bindShowShortcutRideModel(ShowShortcutRideModel model);

}
