/*
 * Contract for showing a recommend code. The Model fetches a mini program code URL, a recommend
 * code for the driver's position, and reward details. The View receives the codes and a reward
 * value with its unit.
 */
package com.alrevio.taxi.driver.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.alrevio.taxi.driver.base.BaseIView;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.OtherEntity;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;

import io.reactivex.Observable;

public interface ShowRecommendCodeContract {
    //对于经常使用的关于UI的方法可以定义到BaseIView.java中,在Activity中实现即可
    //如果没有复杂的需求不建议写太多BaseView的方法
    //写一些简单的UI显示和隐藏,Toast和显示ProgressDialog的方法还是可以的
    interface View extends BaseIView {

        void setRecommendCode(String code);

        void setCode(String s);

        /**
         * The reward arrives split into value and unit strings.
         */
        void setReward(String value, String unit);
    }

    interface Model extends IModel {

        Observable<BaseResponse<ResponseEntity.Url>> getWxMinaCode(String authorization);

        /**
         * Needs latitude and longitude as doubles along with the authorization.
         */
        Observable<BaseResponse<OtherEntity.CodeStr>> getRecommendCode(String authorization, double lat, double lng);

        /**
         * Unlike the ShowPayCodeContract call with the same name, takes no RewardTrigger.
         */
        Observable<ResponseEntity.RecommendRewardDetail> getRecommendReward(String authorization);
    }
}
