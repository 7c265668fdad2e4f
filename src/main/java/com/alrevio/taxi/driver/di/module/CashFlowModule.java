/*
 * Supplies the cash flow screen with its model binding and list parts: a vertical layout manager
 * from the view's activity, an empty Flow list, and a CashFlowAdapter. The adapter is built over
 * the list that the List<Flow> binding yields, so filling that same list changes what the adapter
 * shows.
 */
package com.alrevio.taxi.driver.di.module;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.alrevio.taxi.driver.app.fix.WrapContentLinearLayoutManager;
import com.alrevio.taxi.driver.mvp.contract.CashFlowContract;
import com.alrevio.taxi.driver.mvp.model.CashFlowModel;
import com.alrevio.taxi.driver.mvp.model.entity.Flow;
import com.alrevio.taxi.driver.mvp.ui.adapter.CashFlowAdapter;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class CashFlowModule {

    @Binds
    abstract CashFlowContract.Model bindCashFlowModel(CashFlowModel model);

    @ActivityScope
    @Provides
    static RecyclerView.LayoutManager provideLayoutManager(CashFlowContract.View view) {
        // The last argument, false, keeps items in top-to-bottom order.
        return new WrapContentLinearLayoutManager(view.getActivity(), RecyclerView.VERTICAL, false);
    }

    @ActivityScope
    @Provides
    static List<Flow> provideFlowList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    static RecyclerView.Adapter provideFlowAdapter(List<Flow> list) {
        return new CashFlowAdapter(list);
    }

}
