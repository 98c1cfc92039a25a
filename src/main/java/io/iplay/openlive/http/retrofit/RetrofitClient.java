/*
 * A static pass-through, so callers never touch RetrofitJsonClient directly, and each call returns
 * whatever instance it holds.
 */
package io.iplay.openlive.http.retrofit;

import io.iplay.openlive.http.service.ApiService;

/**
 * The ApiService the screens call; RetrofitJsonClient builds and holds it.
 */
public class RetrofitClient {
    public static ApiService getService() {
        return RetrofitJsonClient.getService();
    }
}
