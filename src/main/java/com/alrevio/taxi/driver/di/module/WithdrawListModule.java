/*
 * Dagger module for the withdraw list screen. It keeps the view passed at construction and
 * provides that view, a vertical layout manager built from the view's activity, an empty list, an
 * adapter over that list, and the model bound to WithdrawListContract.Model. Every provider is
 * ActivityScope, so within one component the adapter wraps the same List<Withdraw> instance that
 * other injection sites receive.
 */
package com.alrevio.taxi.driver.di.module;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.alrevio.taxi.driver.app.fix.WrapContentLinearLayoutManager;
import com.alrevio.taxi.driver.mvp.contract.WithdrawListContract;
import com.alrevio.taxi.driver.mvp.model.WithdrawListModel;
import com.alrevio.taxi.driver.mvp.model.entity.Withdraw;
import com.alrevio.taxi.driver.mvp.ui.adapter.WithdrawAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public class WithdrawListModule {
    /**
     * Read by provideWithdrawListView and provideLayoutManager. A null here makes the view
     * factory's null check throw and makes getActivity() fail.
     */
    private WithdrawListContract.View view;

    /**
     * 构建WithdrawListModule时,将View的实现类传进来,这样就可以提供View的实现类给其他地方使用
     *
     * @param view
     */
    public WithdrawListModule(WithdrawListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    WithdrawListContract.View provideWithdrawListView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    RecyclerView.LayoutManager provideLayoutManager() {
        // RecyclerView.VERTICAL with reverseLayout false lays items out top to bottom in list
        // order.
        return new WrapContentLinearLayoutManager(view.getActivity(), RecyclerView.VERTICAL, false);
    }

    @ActivityScope
    @Provides
    List<Withdraw> provideWithdrawList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    RecyclerView.Adapter provideWithdrawAdapter(List<Withdraw> beans) {
        return new WithdrawAdapter(beans);
    }

    @ActivityScope
    @Provides
    WithdrawListContract.Model provideWithdrawListModel(WithdrawListModel model) {
        return model;
    }
}
