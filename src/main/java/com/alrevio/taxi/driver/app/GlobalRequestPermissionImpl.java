/*
 * Turns permission-request results into EventBus messages. Each failure callback posts a new
 * Message whose what is the matching EventBusTags code and whose obj is the denied permission
 * list. The success callback posts nothing.
 */
package com.alrevio.taxi.driver.app;

import android.os.Message;

import com.jess.arms.utils.PermissionUtil;

import java.util.List;

import org.simple.eventbus.EventBus;

public class GlobalRequestPermissionImpl implements PermissionUtil.RequestPermission {

    @Override
    public void onRequestPermissionSuccess() {
        //请求权限全部允许
    }
    @Override
    public void onRequestPermissionFailure(List<String> permissions) {
        Message message = new Message();
        message.what = EventBusTags.REQUEST_PERMISSION_FAILURE;
        message.obj = permissions;
        EventBus.getDefault().post(message);
    }
    @Override
    public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
        Message message = new Message();
        message.what = EventBusTags.REQUEST_PERMISSION_FAILURE_WITH_NEVER_ASK;
        message.obj = permissions;
        EventBus.getDefault().post(message);
    }

}
