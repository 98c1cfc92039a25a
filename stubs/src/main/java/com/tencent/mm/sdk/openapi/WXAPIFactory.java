// Stand-in for the WeChat SDK's WXAPIFactory: makes an IWXAPI that acts as if WeChat were
// installed and answered at once. sendReq starts the app's <package>.wxapi.WXEntryActivity (sign-in,
// share) or <package>.wxapi.WXPayEntryActivity (pay) with the answer in extras; handleIntent
// rebuilds it there. Sign-in answers denied (-4), pay cancelled / unpaid (-2), share done (0).
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAPIFactory {
    private static final String TYPE = "wxstandin_type";
    private static final String ERR_CODE = "wxstandin_errCode";
    private static final String TRANSACTION = "wxstandin_transaction";
    private static final String OPEN_ID = "wxstandin_openId";
    private static final String STATE = "wxstandin_state";
    private static final String PREPAY_ID = "wxstandin_prepayId";

    /**
     * appId and checkSignature are ignored: the SDK binds the handle to appId and, with
     * checkSignature set, checks WeChat's signature.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInApi(context.getApplicationContext());
    }

    private static class StandInApi implements IWXAPI {
        private final Context context;

        StandInApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        /**
         * Always true here, whereas the SDK reports whether WeChat is actually installed on the
         * device.
         */
        @Override
        public boolean isWXAppInstalled() {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            int type = req.getType();
            Intent intent = new Intent().setClassName(context.getPackageName(), context.getPackageName()
                    + (type == ConstantsAPI.COMMAND_PAY_BY_WX ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(TYPE, type);
            intent.putExtra(ERR_CODE, type == ConstantsAPI.COMMAND_SENDAUTH ? BaseResp.ErrCode.ERR_AUTH_DENIED
                    : type == ConstantsAPI.COMMAND_PAY_BY_WX ? BaseResp.ErrCode.ERR_USER_CANCEL : BaseResp.ErrCode.ERR_OK);
            intent.putExtra(TRANSACTION, req.transaction);
            intent.putExtra(OPEN_ID, req.openId);
            if (req instanceof SendAuth.Req) intent.putExtra(STATE, ((SendAuth.Req) req).state);
            if (req instanceof PayReq) intent.putExtra(PREPAY_ID, ((PayReq) req).prepayId);
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(TYPE)) return false;
            int type = intent.getIntExtra(TYPE, 0);
            BaseResp resp;
            if (type == ConstantsAPI.COMMAND_SENDAUTH) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.state = intent.getStringExtra(STATE);
                resp = auth;
            } else if (type == ConstantsAPI.COMMAND_PAY_BY_WX) {
                PayResp pay = new PayResp();
                pay.prepayId = intent.getStringExtra(PREPAY_ID);
                resp = pay;
            } else {
                resp = new SendMessageToWX.Resp();
            }
            resp.errCode = intent.getIntExtra(ERR_CODE, BaseResp.ErrCode.ERR_COMM);
            resp.transaction = intent.getStringExtra(TRANSACTION);
            resp.openId = intent.getStringExtra(OPEN_ID);
            handler.onResp(resp);
            return true;
        }
    }
}
