/*
 * Reads the saved token on every request, so a login or logout takes effect on the next call
 * without rebuilding the client.
 */
package io.iplay.openlive.http.retrofit;

import android.text.TextUtils;

import io.iplay.openlive.utils.ShareUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the stored login token in the "token" header; with no token the request goes out as it is.
 */
public class TokenInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = ShareUtils.getInstance().getString("token");
        if (!TextUtils.isEmpty(token)) {
            // header() replaces any token header already on the request instead of adding a second
            // one.
            request = request.newBuilder().header("token", token).build();
        }
        return chain.proceed(request);
    }
}
