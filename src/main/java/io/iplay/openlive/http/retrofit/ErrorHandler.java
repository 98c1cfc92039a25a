/*
 * Shared reaction to API errors. Token errors clear the stored token and open the login screen,
 * code 500 and the system error constant show toasts, and any other code is only printed. The
 * context given to init is used for both the toasts and the activity start.
 */
package io.iplay.openlive.http.retrofit;

import android.content.Context;
import android.content.Intent;

import io.iplay.openlive.common.Constant;
import io.iplay.openlive.http.ApiException;
import io.iplay.openlive.ui.activity.LoginActivity;
import io.iplay.openlive.utils.ShareUtils;
import io.iplay.openlive.utils.Utils;

public class ErrorHandler {

    private static Context mContext;

    public static void init(Context context) {
        mContext = context;
    }

    public static void onTokenError() {
        ShareUtils.getInstance().remove("token");


        Intent intent = new Intent(mContext, LoginActivity.class);
        // NEW_TASK is needed because the activity is started from a context that need not be an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);

    }

    public static void onApiError(ApiException e){
        System.out.println("Error: error_code = " + e.getErrorCode() + ", message = " + e.getMessage());
        if (e.isTokenError()) {
            onTokenError();
        } else if (e.getErrorCode() == 500) {
            Utils.showShort(mContext, "连接网络出错");
        }
        else if (e.getErrorCode() == Constant.ERROR_CODE.SYSTEM_ERROR) {
            Utils.showShort(mContext, "系统发生错误");
        }
    }
}
