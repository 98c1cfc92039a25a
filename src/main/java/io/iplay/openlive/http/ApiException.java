/*
 * Unchecked error carrying a server error code and a data payload beside its message; isTokenError
 * compares the code with the token-error constant.
 */
package io.iplay.openlive.http;

import io.iplay.openlive.common.Constant;

public class ApiException extends RuntimeException {
    private  int mErrorCode;
    private  String mData;



    public  String getData() {
        return mData;
    }

    public void setData(String data) {
        this.mData = data;
    }
    public  int getErrorCode(){
        return mErrorCode;
    }
    /**
     * Leaves the code at 0 and the data null.
     */
    public ApiException(){

    }

    public ApiException(int errorCode, String errorMessage,String data){
        super(errorMessage);
        mErrorCode = errorCode;
        mData=data;
    }
    public boolean isTokenError(){
        return mErrorCode== Constant.ERROR_CODE.TOKEN_ERROR;
    }
}
