/*
 * Shared constants and process-wide mutable settings, all public statics, grouped into nested
 * classes of int codes for results, errors, user types, work states, message types, intent codes
 * and order states. Fields without final, such as WXBINDSTATE, WHICHORDER or OWNNAME, are plain
 * static variables that any code in the process can read and overwrite, so they are shared state
 * rather than fixed values. MEDIA_SDK_VERSION is filled once, when the class first loads, by
 * asking the RTC engine for its version.
 */
package io.iplay.openlive.common;

import io.agora.rtc.RtcEngine;

public class Constant {

    /**
     * Upper bounds for lightness and smoothness; the PRP_DEFAULT values below, 0.65 and 1.0, lie
     * within them, with smoothness exactly at the bound.
     */
    public static final float PRP_MAX_LIGHTNESS = 1F;
    public static final float PRP_MAX_SMOOTHNESS = 1F;
    public static class RESULT_CODE {
        public static int OK = 200;
        public static int ERROR = 500;
    }

    public static class ERROR_CODE {
        public static int SYSTEM_ERROR = 1000;
        public static int MOBILE_ALREADY_TOOK = 1001;
        public static int LOGIN_NAME_ALREADY_TOOK = 1002;
        public static int EMAIL_ALREADY_TOOK = 1003;
        public static int VERIFY_SMS_CODE_FAILED = 1004;
        public static int REQUIRE_MORE_PARAMS = 1005;
        public static int INVALID_PARAMS = 1006;
        public static int NO_USER = 1007;
        public static int TOKEN_ERROR = 1008;
        public static int DB_ERROR = 1009;
        public static int WX_API_ERROR = 1010;
        public static int NO_AUTH = 1011;
    }

    public static class USER_TYPE {
        public static int ADMIN = 1;
        public static int TEACHER = 2;
        public static int STUDENT = 3;
        public static int PARENT = 4;
    }

    public static class WORK_STATUS {
        /**
         * NEW_HOMEWORK is -1, so it never collides with the states 0 to 5 below it.
         */
        public static int NEW_HOMEWORK = -1;
        public static int NONE = 0;
        public static int DRAFT = 1;
        public static int RELEASE = 2;
        public static int REVOKED = 3;
        public static int COMMIT = 4;
        public static int EVALUATED = 5;
    }

    public static class APP_MSG_TYPE {
        public static int NONE=0;
        public static int UID=1;
    }

    public static class INTENT_REQUEST_CODE {
        public static int NONE = 0;
        public static int HOMEWORK_RESULT_ID = 1;
    }

    public static class INTENT_RESULT_CODE {
        public static int NONE = 0;
        public static int HOMEWORK_RESULT_ID = 1;
    }

    public static final String INTENT_LESSON = "lesson";

    public static int WXBINDSTATE=-1;

    public static int COURSEPAYSTATE=100;

    public static int ORDERPAYSTATE=100;

    public static boolean ORDERSTATE=false;

    public static boolean COURSEDETAIL=false;

    public static boolean ORDERDETAIL=false;

    public static String WX_ORDERID="-1";

    public static class ORDER_STATUS{
        public static int NONE = 0;
        public static int NOTPAY = 1;  //未支付
        public static int PAID = 2;    //已支付
        /**
         * PAID and SUCCESS share the value 2, so a status of 2 matches both names and maps to the
         * single DESC entry at index 2.
         */
        public static int SUCCESS = 2; //支付成功
        public static int EXPIRED = 3; //已过期
        public static int REFUND = 4;  //已退款
        public static int CLOSED = 5; //已关闭
        public static int REVOKED = 6;   //已撤销
        public static int USERPAYING = 7;//用户支付中
        public static int PAYERROR = 8;  //支付失败
        /**
         * DESC is indexed by the status code itself, so DESC[3] is the label for EXPIRED and
         * DESC[8] the label for PAYERROR; a code outside 0 to 8 used as an index throws
         * ArrayIndexOutOfBoundsException.
         */
        public static String[] DESC = {"NONE", "待支付", "已支付", "已过期", "已退款", "已关闭", "已撤销", "用户支付中", "支付失败" };

    }

    public static int WHICHORDER = -1;

    public static int SENDSTARCOUNT = 10;

    public static int RECEIVESTARCOUNT = 0;

    public static int TEACHERSTARNUM;

    public static int OWNSTARNUM;

    public static String OWNNAME;

    public static String OWNIMAGE;

    public static final String MEDIA_SDK_VERSION;

    static {
        String sdk = "undefined";
        // Catching Throwable rather than Exception also covers errors such as a missing class or
        // native library; anything escaping a static initializer would make the whole Constant
        // class unusable, not just this field.
        try {
            sdk = RtcEngine.getSdkVersion();
        } catch (Throwable e) {
            // keep "undefined" when the RTC SDK is unavailable
        }
        MEDIA_SDK_VERSION = sdk;
    }

    public static boolean PRP_ENABLED = true;

    public static float PRP_DEFAULT_LIGHTNESS = 0.65f;
    public static float PRP_DEFAULT_SMOOTHNESS = 1.0f;

    public static String WX_APP_ID = "YOUR_WX_APP_ID";
    public static String WX_APP_SECRET = "YOUR_WX_APP_SECRET";
    public static String SHARE_APPKEY = "YOUR_SHARE_APPKEY";//appkey
    public static String SHARE_APPSECRET = "YOUR_SHARE_APPSECRET";//AppSecret


}
