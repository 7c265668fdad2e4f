/*
 * Unlike the abstract binding modules, this module holds state: the view given to its constructor,
 * which it hands out as GetRideContract.View. It returns the injected GetRideModel unchanged as
 * the contract model.
 */
package com.alrevio.taxi.driver.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.alrevio.taxi.driver.mvp.contract.GetRideContract;
import com.alrevio.taxi.driver.mvp.model.GetRideModel;

import dagger.Module;
import dagger.Provides;

@Module
public class GetRideModule {
    private GetRideContract.View view;

    /**
     * 构建GetRideModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public GetRideModule(GetRideContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    GetRideContract.View provideGetRideView() {
        // Returns whatever was passed in. A null view fails later in the view factory's null
        // check.
        return this.view;
    }

    @ActivityScope
    @Provides
    GetRideContract.Model provideGetRideModel(GetRideModel model) {
        return model;
    }
}
