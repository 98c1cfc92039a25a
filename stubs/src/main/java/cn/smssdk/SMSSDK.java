// Stand-in for the SMS code service (SMSSDK): getVerificationCode makes a random 4-digit code,
// keeps it in lastCode (for tests), POSTs {"mobile":phone,"code":code} to the local server's api/
// stub/sms on a background thread, then tells the registered handlers
// afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, true), or RESULT_ERROR with the
// exception when the post failed. No text message is sent.
package cn.smssdk;

import android.content.Context;

import io.iplay.openlive.utils.KConfig;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public class SMSSDK {
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    /**
     * No method in this stub raises this event; in SMSSDK it is reported after
     * submitVerificationCode, which this stub does not have.
     */
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    public static final int EVENT_GET_VOICE_VERIFICATION_CODE = 8;
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;
    /** The last code made, for tests. */
    public static volatile String lastCode;
    private static final List<EventHandler> handlers = new CopyOnWriteArrayList<>();

    /** Nothing to set up. */
    public static void initSDK(Context context, String appKey, String appSecret) {
    }

    public static void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static void unregisterAllEventHandler() {
        handlers.clear();
    }

    /** zone is the country code; the stand-in ignores it. */
    public static void getVerificationCode(String zone, final String phone) {
        final String code = String.format(Locale.US, "%04d", new Random().nextInt(10000));
        lastCode = code;
        new Thread(new Runnable() {
            @Override
            public void run() {
                int result = RESULT_COMPLETE;
                Object data = true;
                try {
                    byte[] body = new JSONObject().put("mobile", phone).put("code", code).toString().getBytes("UTF-8");
                    HttpURLConnection conn = (HttpURLConnection) new URL(KConfig.getBaseUrl() + "api/stub/sms").openConnection();
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    conn.setDoOutput(true);
                    OutputStream out = conn.getOutputStream();
                    out.write(body);
                    out.close();
                    if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new IOException("stub/sms answered " + conn.getResponseCode());
                    }
                    conn.disconnect();
                } catch (Exception e) {
                    result = RESULT_ERROR;
                    data = e;
                }
                for (EventHandler handler : handlers) {
                    handler.afterEvent(EVENT_GET_VERIFICATION_CODE, result, data);
                }
            }
        }).start();
    }
}
