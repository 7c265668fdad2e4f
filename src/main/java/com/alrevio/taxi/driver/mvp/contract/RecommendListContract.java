/*
 * Contract for a paged list of driver recommendations. The Model fetches one page for a
 * RecommendList request and the count totals. The View runs paging through startLoadMore,
 * endLoadMore and setIsLoadingAll.
 */
package com.alrevio.taxi.driver.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.alrevio.taxi.driver.base.BaseIView;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.RequestEntity;
import com.alrevio.taxi.driver.mvp.model.entity.SBOuter;

import io.reactivex.Observable;

public interface RecommendListContract {
    //对于经常使用的关于UI的方法可以定义到BaseIView.java中,在Activity中实现即可
    //如果没有复杂的需求不建议写太多BaseView的方法
    //写一些简单的UI显示和隐藏,Toast和显示ProgressDialog的方法还是可以的
    interface View extends BaseIView {
        Activity getActivity();

        void startLoadMore();

        void hasRequest();

        void setIsLoadingAll(boolean allLoaded);

        /**
         * Takes four counts in the order this day, this month, last day, last month; swapping
         * arguments shows the wrong totals.
         */
        void setDayMonthData(int thisDay, int thisMonth, int lastDay, int lastMonth);

        void endLoadMore();
    }

    interface Model extends IModel {
        Observable<BaseResponse<SBOuter.DriverRecommendListSBOuter>> getDriverRecommendList(String authorization, RequestEntity.RecommendList recommendList);

        /**
         * Takes only the authorization, so the totals do not depend on the page being shown.
         */
        Observable<BaseResponse<SBOuter.DriverRecommendCountSBOuter>> getDriverRecommendCount(String authorization);
    }
}
