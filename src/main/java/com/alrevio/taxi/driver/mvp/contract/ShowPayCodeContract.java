/*
 * Has an empty View and a Model with one call that fetches a recommend reward for a given
 * RewardTrigger.
 */
package com.alrevio.taxi.driver.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.alrevio.taxi.driver.base.BaseIView;
import com.alrevio.taxi.driver.mvp.model.entity.EnumEntity;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;

import io.reactivex.Observable;

public interface ShowPayCodeContract {
    //对于经常使用的关于UI的方法可以定义到BaseIView.java中,在Activity中实现即可
    //如果没有复杂的需求不建议写太多BaseView的方法
    //写一些简单的UI显示和隐藏,Toast和显示ProgressDialog的方法还是可以的
    interface View extends BaseIView {

    }

    interface Model extends IModel {

        /**
         * Yields RecommendRewardDetail bare, with no BaseResponse wrapper.
         */
        Observable<ResponseEntity.RecommendRewardDetail> getRecommendReward(String authorization, EnumEntity.RewardTrigger rewardTrigger);

    }
}
