/*
 * Holds an MVP view and a riding flag. The flag stays false unless the two-argument constructor
 * sets it. cleanView logs a warning and drops the view reference.
 */
package com.alrevio.taxi.driver.app;

import com.jess.arms.mvp.IView;

import timber.log.Timber;

public class GlobalHandlerListener {


    boolean isRiding=false;
    IView view;

    public GlobalHandlerListener(IView view) {
        this.view = view;
    }
    public GlobalHandlerListener(IView view,boolean isRiding) {
        this.isRiding=isRiding;
        this.view = view;
    }

    public void cleanView(){
        Timber.w("cleanView");
        this.view = null;
    }

}
