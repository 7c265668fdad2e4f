/*
 * Supplies the bank card list screen with its model binding and its RecyclerView parts: a vertical
 * layout manager built from the view's activity, an empty BankCard list, and a BankCardAdapter.
 * The adapter is built over the list that the List<BankCard> binding yields, so code that fills
 * that same list is what the adapter shows.
 */
package com.alrevio.taxi.driver.di.module;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.alrevio.taxi.driver.app.fix.WrapContentLinearLayoutManager;
import com.alrevio.taxi.driver.mvp.contract.BankCardListContract;
import com.alrevio.taxi.driver.mvp.model.BankCardListModel;
import com.alrevio.taxi.driver.mvp.model.entity.BankCard;
import com.alrevio.taxi.driver.mvp.ui.adapter.BankCardAdapter;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class BankCardListModule {
    @Binds
    abstract BankCardListContract.Model bindBankCardListModel(BankCardListModel model);

    @ActivityScope
    @Provides
    static RecyclerView.LayoutManager provideLayoutManager(BankCardListContract.View view) {
        // The last argument, false, keeps items in top-to-bottom order instead of reversing them.
        return new WrapContentLinearLayoutManager(view.getActivity(), RecyclerView.VERTICAL, false);
    }

    @ActivityScope
    @Provides
    static List<BankCard> provideRideList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    static RecyclerView.Adapter provideRideAdapter(List<BankCard> list) {
        return new BankCardAdapter(list);
    }

}
