/*
 * Supplies the recommendation list screen's dependencies from one view handed to the constructor:
 * the view, a vertical WrapContentLinearLayoutManager built on its activity, an empty Recommend
 * list, a RecommendAdapter over that list, and the model as its contract type. All five bindings
 * are @ActivityScope, and the adapter receives its list through the List<Recommend> binding.
 */
package com.alrevio.taxi.driver.di.module;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.alrevio.taxi.driver.app.fix.WrapContentLinearLayoutManager;
import com.alrevio.taxi.driver.mvp.contract.RecommendListContract;
import com.alrevio.taxi.driver.mvp.model.RecommendListModel;
import com.alrevio.taxi.driver.mvp.model.entity.Recommend;
import com.alrevio.taxi.driver.mvp.ui.adapter.RecommendAdapter;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
@SuppressWarnings("unused")
public class RecommendListModule {

    /**
     * Set only in the constructor; provideRecommendListView returns it and provideLayoutManager
     * reads its activity.
     */
    private RecommendListContract.View view;

    public RecommendListModule(RecommendListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    RecommendListContract.View provideRecommendListView() {
        return view;
    }

    @ActivityScope
    @Provides
    RecyclerView.LayoutManager provideLayoutManager() {
        // getActivity() is called on the stored view at provision time, so a null view fails here.
        return new WrapContentLinearLayoutManager(view.getActivity(),RecyclerView.VERTICAL,false);
    }

    @ActivityScope
    @Provides
    List<Recommend> provideRecommendList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    RecyclerView.Adapter provideRecommendAdapter(List<Recommend> list) {
        return new RecommendAdapter(list);
    }

    /**
     * Hands the injected concrete RecommendListModel back unchanged, typed as
     * RecommendListContract.Model.
     */
    @ActivityScope
    @Provides
    RecommendListContract.Model provideRecommendListModel(RecommendListModel model) {
        return model;
    }
}
