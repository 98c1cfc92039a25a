/*
 * Exercises the Retrofit service through Host.call, so each request passes through the same
 * schedulers and BaseSubscriber as the screens and ends as data or an ApiException. The tests
 * share one server per class and use different phone numbers, so accounts made in one test do not
 * clash with another's. The token stored in ShareUtils decides which user a request runs as.
 */
package io.iplay.openlive.http;

import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.smssdk.SMSSDK;
import io.iplay.openlive.Host;
import io.iplay.openlive.bean.LoginBean;
import io.iplay.openlive.bean.PersonalInfoBean;
import io.iplay.openlive.http.retrofit.RetrofitClient;
import io.iplay.openlive.presenter.RetrofitHttpClient;
import io.iplay.openlive.server.LocalServer;
import io.iplay.openlive.ui.activity.LoginActivity;
import io.iplay.openlive.utils.ShareUtils;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The network layer against the local server, the way the screens call it. */
@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {
    private static LocalServer server;

    @BeforeClass
    public static void server() {
        // Starts the server and sets the server property before any request is built.
        server = Host.server();
    }

    @Test
    public void registerLogInAndProfileRoundTrip() throws Exception {
        String first = Host.signIn("13800000001");
        // Sets a password for the new account, using the token signIn stored.
        Host.call(RetrofitClient.getService().password(new RetrofitHttpClient.Password("secret1")));
        LoginBean login = (LoginBean) Host.call(RetrofitClient.getService()
                .login(new RetrofitHttpClient.LoginUser("13800000001", "secret1", 1000)));
        // Logging in issues a fresh token instead of returning the one from registration.
        assertNotEquals(first, login.getToken());
        // The new token is stored so the profile calls below run as the logged-in user.
        ShareUtils.getInstance().putString("token", login.getToken());

        Map<String, Object> info = new HashMap<>();
        info.put("nickname", "Lily");
        info.put("birthday", "2015.3.4");
        info.put("gender", 0);
        Host.call(RetrofitClient.getService().updateInfo(info));
        PersonalInfoBean me = (PersonalInfoBean) Host.call(RetrofitClient.getService().getPersonalInfo());
        assertEquals("Lily", me.getNickname());
        // The server takes the dotted birthday and answers it in zero-padded dashed form.
        assertEquals("2015-03-04", me.getBirthday());
        assertEquals(0, me.getGender());
    }

    @Test
    public void businessErrorReachesOnFailWithItsCode() throws Exception {
        Host.signIn("13800000002");
        Host.call(RetrofitClient.getService().password(new RetrofitHttpClient.Password("secret2")));
        Object wrong = Host.call(RetrofitClient.getService()
                .login(new RetrofitHttpClient.LoginUser("13800000002", "nope", 1000)));
        // A wrong password reaches onFail with a code other than 200.
        assertNotEquals(200, ((ApiException) wrong).getErrorCode());

        // A fresh SMS code is needed, so the failure below comes from the existing account and not
        // from a bad code.
        SMSSDK.getVerificationCode("86", "13800000002");
        Host.until(() -> SMSSDK.lastCode.equals(server.smsCode("13800000002")));
        Object again = Host.call(RetrofitClient.getService()
                .register(new RetrofitHttpClient.User("13800000002", SMSSDK.lastCode, 3, 1000)));
        // 1001 is the code for registering a phone that already has an account.
        assertEquals(1001, ((ApiException) again).getErrorCode());
    }

    @Test
    public void tokenErrorClearsTokenAndOpensLogin() throws Exception {
        // A token the server never issued.
        ShareUtils.getInstance().putString("token", "stale");
        ApiException e = (ApiException) Host.call(RetrofitClient.getService().getPersonalInfo());
        assertEquals(1008, e.getErrorCode());
        // On code 1008 the network layer clears the stored token to empty.
        assertEquals("", ShareUtils.getInstance().getString("token"));
        // The network layer also starts LoginActivity itself. No wait is needed here because call
        // already turned the looper.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void genericAndMultiFileMethodsReachTheServer() throws Exception {
        Map<String, String> none = new HashMap<>();
        // The generic get takes a path and two maps; with both maps empty, product answers a
        // non-empty list.
        assertFalse(((List) Host.call(RetrofitClient.getService().get("product", none, none))).isEmpty());
        Map<String, String> mobile = new HashMap<>();
        mobile.put("mobile", "13800000009");
        // This number was never registered, so exist is false.
        assertEquals(false, ((Map) Host.call(RetrofitClient.getService().post("user/mobile/check", none, mobile))).get("exist"));

        Host.signIn("13800000003");
        Map<String, RequestBody> files = new HashMap<>();
        // The key closes the part's name quote and appends a filename, so the part is sent as
        // form-data; name="file"; filename="a.png".
        files.put("file\"; filename=\"a.png", RequestBody.create(MediaType.parse("image/png"), new byte[]{1, 2}));
        // execute runs the call synchronously on the test thread and reads the raw body, bypassing
        // Host.call.
        String reply = RetrofitClient.getService().uploadFiles("v2/user/media-resource", "a.png", files).execute().body().string();
        // The reply is the assertion message, so a failure shows what the server answered.
        assertTrue(reply, reply.contains("up/"));
    }
}
