/*
 * Plain holder for an error response: a numeric code, a top-level message and an optional nested
 * data object with its own msg and success text. getMsg picks between the two messages.
 */
package com.landedor.team.extenstions;

public class ErrorResult {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The detail message from data, or the top-level message when there is no data.
     */
    public String getMsg() {
        // When data is present its msg is returned even if that msg is null. The top-level message
        // is used only when data itself is null.
        return data != null ? data.getMsg() : message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String msg;
        private String success;

        public String getMsg() {
            return msg;
        }

        public String getSuccess() {
            return success;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setSuccess(String success) {
            this.success = success;
        }
    }
}
