/*
 * Envelope that Gson reads from each response body; isSuccess compares code with
 * Constant.RESULT_CODE.OK, and errorCode and message feed ApiException on failure.
 */
package io.iplay.openlive.http.retrofit;

import io.iplay.openlive.common.Constant;

public class ResponseBean {
    private int code;
    private int errorCode;
    private String message;

    public int getCode() {
        return code;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return code == Constant.RESULT_CODE.OK;
    }
}
