/*
 * Contract for the home screen. The model fetches rebate info, rebate rules by level, the driver's
 * rebate rules, today's income and the open rules, each as an Observable of BaseResponse. The view
 * has a setter for each result plus a Context getter.
 */
package com.alrevio.taxi.driver.mvp.contract;

import android.content.Context;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.alrevio.taxi.driver.base.BaseIView;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.Rebate;
import com.alrevio.taxi.driver.mvp.model.entity.RebateRule;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;
import com.alrevio.taxi.driver.mvp.model.entity.SBOuter;

import io.reactivex.Observable;

import java.util.List;

public interface HomeContract {
    //对于经常使用的关于UI的方法可以定义到BaseIView.java中,如显示隐藏进度条
    interface View extends IView, BaseIView {
        void setRebateInfo(Rebate rebate);

        void setDriverRebateRule(List<ResponseEntity.RebateRule> rules);

        void setTodayIncome(ResponseEntity.TodayRebate rebate);

        Context getActivityContext();

        void setOpenRules(SBOuter.LevelSBOuter levels);
    }

    interface Model extends IModel {
        Observable<BaseResponse<Rebate>> getRebateInfo(String token);

        /**
         * rebateLevel is an int passed straight through, so the caller picks which level's rules
         * are fetched.
         */
        Observable<BaseResponse<RebateRule>> getRebateRule(String token, int rebateLevel);

        Observable<BaseResponse<SBOuter.RebateRuleSBOuter>> getDriverRebateRule(String token);

        Observable<BaseResponse<ResponseEntity.TodayRebate>> getTodayIncome(String token);

        /**
         * The only call in this Model without a token parameter.
         */
        Observable<BaseResponse<SBOuter.JsonSBOuter>> getOpenRule();
    }
}
