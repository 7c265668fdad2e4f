package com.alrevio.taxi.driver.base;

import com.jess.arms.mvp.IView;
import com.alrevio.taxi.driver.mvp.model.entity.Call;

/**
 * The view every contract extends. Besides the framework's IView it takes the order offers that
 * BasePresenter hands to the current screen: a new call, and a call that was lost, grabbed or
 * cancelled, keyed by its id.
 */
public interface BaseIView extends IView {

    void addCall(Call call);

    void lostCall(String callId);

    void grabCall(String callId);

    void cancelCall(String callId);
}
