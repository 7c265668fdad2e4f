/*
 * Contract for the reward screen. The Model lists rewards, opens one red packet or all of them,
 * and reads driver counts. The View shows counts and opened packets and runs paging with
 * startLoadMore, endLoadMore and setIsLoadingAll.
 */
package com.alrevio.taxi.driver.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.alrevio.taxi.driver.base.BaseIView;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;

public interface RewardContract {
    //对于经常使用的关于UI的方法可以定义到BaseIView.java中,在Activity中实现即可
    //如果没有复杂的需求不建议写太多BaseView的方法
    //写一些简单的UI显示和隐藏,Toast和显示ProgressDialog的方法还是可以的
    interface View extends BaseIView {
        Activity getActivity();

        void startLoadMore();

        void hasRequest();
        void setDriverCount(ResponseEntity.ProfileDriverCount driverCount);

        /**
         * Has two openRedPacket overloads; a call with an int and a float picks the two-argument
         * one, which also carries a type.
         */
        void openRedPacket(float amount);

        void openRedPacket(int type, float amount);

        void setIsLoadingAll(boolean isLoadingAll);

        void endLoadMore();
    }

    interface Model extends IModel {

        /**
         * Yields a plain List with no BaseResponse wrapper, chosen by a type string.
         */
        Observable<List<ResponseEntity.RewardResponseEntity>> getRewardList(String authorization, String type);

        /**
         * Opens one packet by id as Response<Void>, so no amount comes back in a body;
         * driverOpenRedpacket below opens all of them and yields an OpenAllRedPacket.
         */
        Observable<Response<Void>> openRedPacket(String authorization, long id);

        Observable<BaseResponse<ResponseEntity.ProfileDriverCount>> driverCount(String authorization);

        Observable<BaseResponse<ResponseEntity.OpenAllRedPacket>> driverOpenRedpacket(String authorization);
    }
}
