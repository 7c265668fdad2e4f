/*
 * Maps the ride-detail contract Model interface onto RideDetialModel, letting the graph inject the
 * latter wherever the former is requested.
 */
package com.alrevio.taxi.driver.di.module;

import com.alrevio.taxi.driver.mvp.contract.RideDetialContract;
import com.alrevio.taxi.driver.mvp.model.RideDetialModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class RideDetialModule {

    @Binds
    abstract RideDetialContract.Model bindRideDetialModel(RideDetialModel model);

}
