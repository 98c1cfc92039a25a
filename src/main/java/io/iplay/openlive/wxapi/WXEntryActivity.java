/*
 * Receives WeChat's callback intent. For a sign-in answer it chains three asynchronous requests:
 * WeChat's token endpoint, then WeChat's user-info endpoint, then the app's own server. Each step
 * runs only from the previous step's success callback, and every failure path ends in bindFailed.
 * The activity has no layout and finishes itself on every path, so it stays alive only while those
 * calls are pending.
 */
package io.iplay.openlive.wxapi;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import io.iplay.openlive.bean.WXLogiin;
import io.iplay.openlive.bean.WXUserInfo;
import io.iplay.openlive.common.Constant;
import io.iplay.openlive.http.Base.BaseSubscriber;
import io.iplay.openlive.http.WXHttpUtils;
import io.iplay.openlive.http.retrofit.RetrofitClient;
import io.iplay.openlive.http.retrofit.TransformUtils;
import io.iplay.openlive.utils.ShareUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * WeChat answers sign-in and share requests by starting this activity. A sign-in answer binds
 * the WeChat account to the user: code -> access token -> user info -> PUT user/info
 * {wx_uid: openid}.
 * The outcome is left in Constant.WXBINDSTATE (1 bound, 2 failed) for SettingActivity.onResume.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Asks WeChat to sign in; the answer comes back to onResp.
     */
    public static void bindWeixin(Context context, IWXAPI api) {
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for access to profile data, which getUserInfo needs later. The
        // state value is echoed back unchanged in the answer.
        req.scope = "snsapi_userinfo";
        req.state = "bind";
        api.sendReq(req);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument turns on signature checking. handleIntent parses the intent and calls
        // onReq or onResp on this activity.
        IWXAPI api = WXAPIFactory.createWXAPI(this, Constant.WX_APP_ID, true);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // A share answer needs nothing more.
        if (resp.getType() != ConstantsAPI.COMMAND_SENDAUTH) {
            finish();
            return;
        }
        // A cancelled or denied sign-in, meaning any errCode other than ERR_OK, ends as a failed
        // bind with no network calls.
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            bindFailed();
            return;
        }
        // The cast holds because the type check above ensured a sign-in answer. Its code is
        // exchanged for a token with grant type authorization_code.
        WXHttpUtils.getInstance().getWxRetrofitHttpClient()
                .gettoken(Constant.WX_APP_ID, Constant.WX_APP_SECRET, ((SendAuth.Resp) resp).code, "authorization_code")
                .enqueue(new Callback<WXLogiin>() {
                    @Override
                    public void onResponse(Call<WXLogiin> call, Response<WXLogiin> response) {
                        // WeChat reports its errors with HTTP 200 and no token.
                        if (response.body() == null || response.body().getAccess_token() == null) {
                            bindFailed();
                            return;
                        }
                        // The whole response is passed on because the next request needs both the
                        // access token and the openid.
                        getUserInfo(response.body());
                    }

                    @Override
                    public void onFailure(Call<WXLogiin> call, Throwable t) {
                        bindFailed();
                    }
                });
    }

    private void getUserInfo(WXLogiin login) {
        WXHttpUtils.getInstance().getWxRetrofitHttpClient()
                .getInfo(login.getAccess_token(), login.getOpenid())
                .enqueue(new Callback<WXUserInfo>() {
                    @Override
                    public void onResponse(Call<WXUserInfo> call, Response<WXUserInfo> response) {
                        // This is the same check as for the token: a missing openid means WeChat
                        // answered with an error.
                        if (response.body() == null || response.body().getOpenid() == null) {
                            bindFailed();
                            return;
                        }
                        Map<String, String> map = new HashMap<>();
                        // The request body is the single field wx_uid, holding the openid.
                        map.put("wx_uid", response.body().getOpenid());
                        // defaultSchedulers delivers the result on the main thread, so finish and
                        // the static flag are set there.
                        RetrofitClient.getService().updateInfo(map).compose(TransformUtils.defaultSchedulers())
                                .subscribe(new BaseSubscriber<Object>() {
                                    @Override
                                    public void onNext(Object o) {
                                        Constant.WXBINDSTATE = 1;
                                        finish();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Calling super keeps BaseSubscriber's own error handling
                                        // before the bind is marked failed.
                                        super.onError(e);
                                        bindFailed();
                                    }
                                });
                    }

                    @Override
                    public void onFailure(Call<WXUserInfo> call, Throwable t) {
                        bindFailed();
                    }
                });
    }

    /**
     * The settings switch was saved as bound before asking, so it is put back.
     */
    private void bindFailed() {
        // Every failure ends here, so the flag, the stored switch and finish always change
        // together.
        Constant.WXBINDSTATE = 2;
        ShareUtils.getInstance().putBoolean("isBindWx", false);
        finish();
    }
}
