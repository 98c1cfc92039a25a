/*
 * Rx subscriber base that sorts stream errors by type. Non-200 HTTP responses are only printed,
 * connect and socket timeouts and other IO failures show a short toast, and ApiException goes to
 * ErrorHandler and then to onFail. Subclasses override onNext and onFail, and onCompleted does
 * nothing.
 */
package io.iplay.openlive.http.Base;

import android.content.Context;
import android.util.Log;

import io.iplay.openlive.http.ApiException;
import io.iplay.openlive.http.retrofit.ErrorHandler;
import io.iplay.openlive.utils.Utils;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public class BaseSubscriber<T> extends Subscriber<T> {
    protected final String TAG = BaseSubscriber.class.getSimpleName();

    /**
     * Static, so the one context set through init serves the toasts of every subscriber instance.
     */
    private static Context mContext;

    public static void init(Context context) {
        mContext = context;
    }

    /**
     * When true, onError skips the shared ErrorHandler reaction (toasts or the login redirect) and
     * leaves ApiException to onFail alone.
     */
    private boolean replaceCommentApiHandler = false;

    public BaseSubscriber() {
        replaceCommentApiHandler = false;
    }

    public boolean isReplaceCommentApiHandler() {
        return replaceCommentApiHandler;
    }

    public void setReplaceCommentApiHandler(boolean replaceCommentApiHandler) {
        this.replaceCommentApiHandler = replaceCommentApiHandler;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(T t) {
    }

    public void onFail(ApiException e) {
    }

    @Override
    public void onError(Throwable e) {
        Log.w("Subscriber onError", e);
        if (e instanceof HttpException) {
            System.out.println("not http 200");
        } else if(e instanceof ConnectTimeoutException){
            // timeouts are IOExceptions too, so they are checked first
            Utils.showShort(mContext, "网络连接超时");
        } else if(e instanceof SocketTimeoutException){
            Utils.showShort( mContext, "网络连接超时");
        } else if (e instanceof IOException) {
            System.out.println("network or conversion error");
            Utils.showShort(mContext, "网络异常");
        } else if ((e instanceof ApiException)) {
            if (!replaceCommentApiHandler) {
                ErrorHandler.onApiError((ApiException) e);
            }
            // onFail runs whether or not ErrorHandler was skipped; an error matching none of these
            // branches is only logged.
            onFail((ApiException) e);
        }

    }
}
