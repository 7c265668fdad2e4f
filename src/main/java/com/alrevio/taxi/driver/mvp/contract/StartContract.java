/*
 * Contract for a start screen. The model logs in with an auth token plus a second fcToken string
 * and fetches a list of ads filtered by type and pid. The view receives the results as an ad
 * count, the ad content and a flag saying whether login is still needed.
 */
package com.alrevio.taxi.driver.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.alrevio.taxi.driver.base.BaseIView;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;

import io.reactivex.Observable;

import java.util.List;

public interface StartContract {
    //对于经常使用的关于UI的方法可以定义到BaseIView.java中，在View中实现
    interface View extends BaseIView{
        void updateCounts(int adCount);
        void showAd(String ad);
        /**
         * Overload of showAd that also carries the ad's link.
         */
        void showAd(String ad, String adLink);
        void setNeedLogin(boolean needLogin);
    }
    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {


        Observable<BaseResponse<ResponseEntity.LoginResponseEntity>> login(String token, String fcToken);

        Observable<List<ResponseEntity.AdResponseEntity>> getAd(String token, String type, String pid);

    }
}
