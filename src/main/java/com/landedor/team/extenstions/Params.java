/*
 * Shared constant keys for paging, method, code, message and data fields, plus the HTTP 200 and
 * 400 status values.
 */
package com.landedor.team.extenstions;

public class Params {

    public static final String PAGE_KEY = "page";

    public static final String METHOD_KEY = "method";
    public static final String CODE_KEY = "code";
    public static final String MESSAGE_KEY = "message";
    public static final String DATA_KEY = "data";

    public static final int STATUS_OK = 200;
    public static final int STATUS_BAD_REQUEST = 400;
}
