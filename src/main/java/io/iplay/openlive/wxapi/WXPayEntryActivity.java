/*
 * Hands a WeChat payment result to whichever screen marked itself as waiting, through static
 * fields, and then closes.
 */
package io.iplay.openlive.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import io.iplay.openlive.common.Constant;

/**
 * WeChat answers a payment by starting this activity. The answer's errCode (0 paid, -2 cancelled)
 * goes to the screen that asked: the course page (COURSEDETAIL) or else the order page
 * (ORDERDETAIL), which read it in onResume.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, Constant.WX_APP_ID, true).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // If both flags are set, the course page gets the result.
        if (Constant.COURSEDETAIL) {
            Constant.COURSEPAYSTATE = resp.errCode;
        } else if (Constant.ORDERDETAIL) {
            Constant.ORDERPAYSTATE = resp.errCode;
        }
        // Both flags are cleared even when neither was set, so a later payment is never routed to
        // a page that stopped waiting.
        Constant.COURSEDETAIL = false;
        Constant.ORDERDETAIL = false;
        // With no layout, the activity ends right after recording the result.
        finish();
    }
}
