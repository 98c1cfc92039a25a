/*
 * Retrofit declarations for a two-step OAuth exchange: gettoken trades app id, secret and code for
 * a token response, and getInfo fetches the user with that access token and an openid. The paths
 * are relative to the Retrofit base URL.
 */
package io.iplay.openlive.presenter;

import io.iplay.openlive.bean.WXLogiin;
import io.iplay.openlive.bean.WXUserInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WXRetrofitHttpClient {
     /**
      * 通过code获取access_token
      */
     @GET("sns/oauth2/access_token")
         Call<WXLogiin> gettoken(@Query("appid") String appid, @Query("secret") String secret, @Query("code") String code, @Query("grant_type") String grant_type);
     /**
      * 获取用户信息
      */
    @GET("sns/userinfo")
        Call<WXUserInfo> getInfo(@Query("access_token") String access_token, @Query("openid") String openid);

}
