/*
 * Declares the ride list screen's bindings without needing a module instance: the contract Model
 * is bound to RideListModel, and static methods supply a vertical layout manager, an empty ride
 * item list and an adapter over it. The view is not provided here, so another binding in the same
 * component must supply RideListContract.View.
 */
package com.alrevio.taxi.driver.di.module;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.alrevio.taxi.driver.app.fix.WrapContentLinearLayoutManager;
import com.alrevio.taxi.driver.mvp.contract.RideListContract;
import com.alrevio.taxi.driver.mvp.model.RideListModel;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;
import com.alrevio.taxi.driver.mvp.ui.adapter.RideAdapterRebuild;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class RideListModule {

    @Binds
    abstract RideListContract.Model bindRideListModel(RideListModel model);

    @ActivityScope
    @Provides
    static RecyclerView.LayoutManager provideLayoutManager(RideListContract.View view) {
        return new WrapContentLinearLayoutManager(view.getActivity(), RecyclerView.VERTICAL, false);
    }

    @ActivityScope
    @Provides
    static List<ResponseEntity.RideListItem> provideRideList() {
        return new ArrayList<ResponseEntity.RideListItem>();
    }

    /**
     * Receives the activity-scoped list, so within one component the adapter shares its list with
     * other injections of that list type.
     */
    @ActivityScope
    @Provides
    static RecyclerView.Adapter provideRideAdapter(List<ResponseEntity.RideListItem> list) {
        return new RideAdapterRebuild(list);
    }

}
