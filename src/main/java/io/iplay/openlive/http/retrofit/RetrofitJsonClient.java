/*
 * Lazily builds one Retrofit-backed ApiService and hands the same instance to every caller of
 * getService. Requests pass through the token interceptor, header logging and the custom JSON
 * converter, and calls are adapted to RxJava.
 */
package io.iplay.openlive.http.retrofit;

import io.iplay.openlive.http.retrofit.converter.JsonObjectConverterFactory;
import io.iplay.openlive.http.service.ApiService;
import io.iplay.openlive.utils.KConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class RetrofitJsonClient {
    private static final int DEFAULT_TIMEOUT = 10;

    /**
     * volatile so the double-checked lock in getService never hands a partly built instance to
     * another thread.
     */
    private static volatile RetrofitJsonClient instance = null;

    private Retrofit retrofit;
    private ApiService service;

    public static final String Base_URL = KConfig.getBaseUrl();


    public static ApiService getService() {
        if (instance == null) {
            synchronized (RetrofitJsonClient.class) {
                if (instance == null) {
                    instance = new RetrofitJsonClient();
                }
            }
        }
        return instance.service;
    }

    private RetrofitJsonClient() {
        // Relative ApiService paths resolve against this, so "user/star" becomes Base_URL followed
        // by "api/user/star".
        String url = Base_URL + "api/";
        // Only the connect timeout is set, to 10 seconds. The logging interceptor is a network
        // one, so it sees the request after application interceptors such as TokenInterceptor have
        // run.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addNetworkInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.HEADERS))
                .addInterceptor(new TokenInterceptor())
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();

        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(JsonObjectConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(url)
                .build();
        service = retrofit.create(ApiService.class);
    }



}
