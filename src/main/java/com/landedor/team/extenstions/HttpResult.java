/*
 * Generic response envelope that Gson fills from the code, message and data keys of a JSON body.
 * Callers read getCode to judge the result, and that read also broadcasts an account-lock event on
 * the bus when the code equals the lock value.
 */
package com.landedor.team.extenstions;

import com.google.gson.annotations.SerializedName;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.landedor.team.base.AccountLockEvent;
import com.landedor.team.network.api.NetCode;

/**
 * @description 请求数据结构
 */
public class HttpResult<T> {

    //错误码
    @SerializedName("code")
    private int code;

    //接口返回信息
    @SerializedName("message")
    private String message;
    /*
     * 接口具体数据
     */
    @SerializedName("data")
    private T data;


    public HttpResult() {
    }


    /**
     * Gson sets the field directly, so parsing alone posts nothing. Each call to getCode while the
     * code is the lock value posts a fresh event, so reading it twice notifies subscribers twice.
     */
    public int getCode() {
        // 1002 表示账号被锁定，通知订阅者
        if (code == NetCode.CODE_ACCOUNT_LOCK) {
            LiveEventBus.get("account_lock").post(new AccountLockEvent(0));
        }
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }




    public HttpResult(int code, String message) {
        this.code = code;
        this.message = message;

    }
}
