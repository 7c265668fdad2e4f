/*
 * Supplies the money screen's dependencies from one view handed to the constructor: the view
 * itself, a vertical list layout manager built on its activity, an empty bank-card list, a card
 * adapter built over that list, and the model as its contract type. Each binding is marked
 * @ActivityScope, and the adapter gets its list through the List<BankCard> binding.
 */
package com.alrevio.taxi.driver.di.module;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.alrevio.taxi.driver.app.fix.WrapContentLinearLayoutManager;
import com.alrevio.taxi.driver.mvp.contract.MoneyContract;
import com.alrevio.taxi.driver.mvp.model.MoneyModel;
import com.alrevio.taxi.driver.mvp.model.entity.BankCard;
import com.alrevio.taxi.driver.mvp.ui.adapter.BankCardPopAdapter;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
@SuppressWarnings("unused")
public class MoneyModule {

    /**
     * Set once by the constructor and read by provideMoneyView and provideLayoutManager.
     */
    private MoneyContract.View view;

    public MoneyModule(MoneyContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MoneyContract.View provideMoneyView() {
        return view;
    }

    @ActivityScope
    @Provides
    RecyclerView.LayoutManager provideLayoutManager() {
        // view.getActivity() is called at provision time, so a module built with a null view fails
        // here.
        return new WrapContentLinearLayoutManager(view.getActivity(),RecyclerView.VERTICAL,false);
    }

    @ActivityScope
    @Provides
    List<BankCard> provideBankCardList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    RecyclerView.Adapter provideBankCardAdapter(List<BankCard> list) {
        return new BankCardPopAdapter(list);
    }

    /**
     * Passes the injected concrete MoneyModel through unchanged as MoneyContract.Model.
     */
    @ActivityScope
    @Provides
    MoneyContract.Model provideMoneyModel(MoneyModel model) {
        return model;
    }
}
