/*
 * Builds, once per process, a Retrofit client for one fixed remote API host and hands out the
 * service interface it creates. getInstance creates the single object on first use, checking for
 * null before and after taking the class lock. The constructor sets up the OkHttp timeouts, Gson
 * conversion and RxJava call adapter in one step, so all callers share one setup.
 */
package io.iplay.openlive.http;

import io.iplay.openlive.presenter.WXRetrofitHttpClient;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class WXHttpUtils {
    private static final String BASE_URL = "https://api.weixin.qq.com/";
    private WXRetrofitHttpClient wxRetrofitHttpClient;
    public  static  WXHttpUtils instance;

    private void create() {
        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
        okBuilder.readTimeout(20, TimeUnit.SECONDS);
        okBuilder.writeTimeout(20, TimeUnit.SECONDS);
        okBuilder.connectTimeout(10, TimeUnit.SECONDS);//设置连接超时时间,若超过设置时间,请求的连接则报超时异常
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Logs the full request and response bodies of every call made through this client.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        okBuilder.addInterceptor(interceptor);

        OkHttpClient client = okBuilder.build();

        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(BASE_URL)
                .build();
        // Retrofit builds an implementation of the annotated interface, and its calls run through
        // the client configured above.
        wxRetrofitHttpClient = retrofit.create(WXRetrofitHttpClient.class);
    }
    private WXHttpUtils(){
        create();
    }
    public static WXHttpUtils getInstance(){
        if(instance == null){
            synchronized (WXHttpUtils.class){
                if(instance == null) {
                    instance = new WXHttpUtils();
                }
            }
        }
        return instance;
    }

    public  WXRetrofitHttpClient getWxRetrofitHttpClient(){
        return wxRetrofitHttpClient;
    }



}
