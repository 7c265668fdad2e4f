/*
 * Binds BeMemberModel as the implementation supplied wherever BeMemberContract.Model is requested.
 */
package com.alrevio.taxi.driver.di.module;

import com.alrevio.taxi.driver.mvp.contract.BeMemberContract;
import com.alrevio.taxi.driver.mvp.model.BeMemberModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BeMemberModule {

    @Binds
    abstract BeMemberContract.Model bindBeMemberModel(BeMemberModel model);
}
