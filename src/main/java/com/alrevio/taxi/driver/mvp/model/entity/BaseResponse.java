package com.alrevio.taxi.driver.mvp.model.entity;

import java.io.Serializable;

/**
 * The envelope of every JSON reply of the backend: {"code": 0, "msg": "...", "data": ...}.
 * Code 0 is success; any other code comes with a message for the user.
 */
public class BaseResponse<T> implements Serializable {
    private int code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
