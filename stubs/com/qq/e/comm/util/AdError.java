/*
 * Stand-in for the Tencent GDT ad SDK (com.qq.e), not the real SDK: an error code and message. The
 * stand-in never fails, so it makes none of these itself.
 */
package com.qq.e.comm.util;

public class AdError {

    private final int errorCode;
    private final String errorMsg;

    private AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
