/*
 * Contract for an in-app web page whose view receives a payment result as a code and a message.
 * The model adds nothing to IModel.
 */
package com.alrevio.taxi.driver.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.alrevio.taxi.driver.base.BaseIView;

public interface InAppWebContract {
    //对于经常使用的关于UI的方法可以定义到BaseIView.java中,如显示隐藏进度条
    interface View extends BaseIView {

        void postPayResult(int code,String message);
    }

    interface Model extends IModel {
    }
}
