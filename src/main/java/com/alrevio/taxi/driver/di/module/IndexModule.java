/*
 * Supplies the index screen with its model binding and a news list: a vertical layout manager from
 * the view's activity, an empty MessageItem list, and a NewsAdapter over the list that the
 * List<MessageItem> binding yields. These providers carry FragmentScope, whereas the bank card and
 * cash flow modules use ActivityScope.
 */
package com.alrevio.taxi.driver.di.module;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.scope.FragmentScope;
import com.alrevio.taxi.driver.app.fix.WrapContentLinearLayoutManager;
import com.alrevio.taxi.driver.mvp.contract.IndexContract;
import com.alrevio.taxi.driver.mvp.model.IndexModel;
import com.alrevio.taxi.driver.mvp.model.entity.MessageItem;
import com.alrevio.taxi.driver.mvp.ui.adapter.NewsAdapter;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class IndexModule {

    @Binds
    abstract IndexContract.Model bindIndexModel(IndexModel model);

    @FragmentScope
    @Provides
    static RecyclerView.LayoutManager provideLayoutManager(IndexContract.View view) {
        // The last argument, false, keeps news items in top-to-bottom order.
        return new WrapContentLinearLayoutManager(view.getActivity(), RecyclerView.VERTICAL, false);
    }

    @FragmentScope
    @Provides
    static List<MessageItem> provideNewsList() {
        return new ArrayList<>();
    }

    @FragmentScope
    @Provides
    static RecyclerView.Adapter provideNewsAdapter(List<MessageItem> list) {
        return new NewsAdapter(list);
    }

}
