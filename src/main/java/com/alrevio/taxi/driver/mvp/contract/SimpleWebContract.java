/*
 * Both contracts are empty, so this screen relies only on what BaseIView and IModel declare.
 */
package com.alrevio.taxi.driver.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.alrevio.taxi.driver.base.BaseIView;

public interface SimpleWebContract {

    interface View extends BaseIView {

    }
    interface Model extends IModel {

    }
}
