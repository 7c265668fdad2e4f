/*
 * Dagger module for the phone-ride screen: it builds a vertical layout manager from the View's
 * activity, one shared empty CancelReason list, and a CancelReasonAdapter wrapping that list, and
 * binds ShowPhoneRideModel as the Model.
 */
package com.alrevio.taxi.driver.di.module;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.alrevio.taxi.driver.app.fix.WrapContentLinearLayoutManager;
import com.alrevio.taxi.driver.mvp.contract.ShowPhoneRideContract;
import com.alrevio.taxi.driver.mvp.model.ShowPhoneRideModel;
import com.alrevio.taxi.driver.mvp.model.entity.CancelReason;
import com.alrevio.taxi.driver.mvp.ui.adapter.CancelReasonAdapter;

import dagger.Binds;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public abstract class ShowPhoneRideModule {
    @ActivityScope
    @Provides
    static RecyclerView.LayoutManager provideLayoutManager(ShowPhoneRideContract.View view) {
        return new WrapContentLinearLayoutManager(view.getActivity(), OrientationHelper.VERTICAL, false);
    }

    /**
     * Activity scope gives the adapter and every other injection site in the component the same
     * list, so filling that list and notifying the adapter changes what is shown.
     */
    @ActivityScope
    @Provides
    static List<CancelReason> provideCancelReasonList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    static RecyclerView.Adapter provideCancelReasonAdapter(List<CancelReason> list) {
        return new CancelReasonAdapter(list);
    }

    @Binds
    abstract ShowPhoneRideContract.Model bindShowPhoneRideModel(ShowPhoneRideModel model);
}
