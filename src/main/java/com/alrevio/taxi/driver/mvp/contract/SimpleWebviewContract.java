/*
 * Same empty shape: the view and model inherit everything from BaseIView and IModel and add no
 * members.
 */
package com.alrevio.taxi.driver.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.alrevio.taxi.driver.base.BaseIView;

public interface SimpleWebviewContract {

    interface View extends BaseIView {
    }
    interface Model extends IModel {

    }
}
