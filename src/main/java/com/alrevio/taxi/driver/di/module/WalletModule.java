/*
 * Dagger module for the wallet screen: it returns its constructor's View, builds a vertical layout
 * manager from that View's activity, one empty Flow list and a FlowAdapter over it, and exposes
 * the Dagger-built WalletModel as the Contract.Model, all activity-scoped.
 */
package com.alrevio.taxi.driver.di.module;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.alrevio.taxi.driver.app.fix.WrapContentLinearLayoutManager;
import com.alrevio.taxi.driver.mvp.contract.WalletContract;
import com.alrevio.taxi.driver.mvp.model.WalletModel;
import com.alrevio.taxi.driver.mvp.model.entity.Flow;
import com.alrevio.taxi.driver.mvp.ui.adapter.FlowAdapter;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public class WalletModule {
    private WalletContract.View view;

    /**
     * 构建WalletModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public WalletModule(WalletContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    WalletContract.View provideWalletView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    RecyclerView.LayoutManager provideLayoutManager(){
        // Reads the view field set in the constructor, so the module must be built with a non-null
        // View whose activity is available when this manager is requested.
        return new WrapContentLinearLayoutManager(view.getActivity(), OrientationHelper.VERTICAL,false);
    }

    @ActivityScope
    @Provides
    List<Flow> provideFlowList(){
        // Activity scope lets the adapter and whoever fills the list share this one instance.
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    RecyclerView.Adapter provideFlowAdapter(List<Flow> list){
        return new FlowAdapter(list);
    }


    @ActivityScope
    @Provides
    WalletContract.Model provideWalletModel(WalletModel model) {
        return model;
    }

}
