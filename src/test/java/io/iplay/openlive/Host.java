/*
 * Static helpers shared by the Robolectric tests, all run on the test thread. until turns the
 * paused main looper and sleeps so background requests can finish. call, signIn and nextStarted
 * are built on until. grantAll, launch and picture work on activities the tests create.
 */
package io.iplay.openlive;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import cn.smssdk.SMSSDK;
import io.iplay.openlive.bean.RegisterBean;
import io.iplay.openlive.http.ApiException;
import io.iplay.openlive.http.Base.BaseSubscriber;
import io.iplay.openlive.http.retrofit.RetrofitClient;
import io.iplay.openlive.http.retrofit.TransformUtils;
import io.iplay.openlive.presenter.RetrofitHttpClient;
import io.iplay.openlive.server.LocalServer;
import io.iplay.openlive.utils.ShareUtils;
import rx.Observable;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a run under Robolectric: the local server the app is pointed at, the main
 * looper turned until the app has done its work, the permission dialogs answered as a user does,
 * the activities the app starts launched, and pictures of the screens.
 */
public final class Host {
    /**
     * One server per copy of this class, created on first use and kept for the rest of that copy's
     * life.
     */
    private static LocalServer server;
    /**
     * The extra key the platform's permission-request intent uses for the requested permission
     * names.
     */
    private static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";

    private Host() {
    }

    /** Starts the local server once and points the app's setting at it. */
    public static synchronized LocalServer server() {
        if (server == null) {
            server = LocalServer.start(0);
        }
        // Each Robolectric sandbox has its own copy of this class and so its own server: the
        // setting follows the sandbox whose test runs now.
        System.setProperty("openlive.server", server.baseUrl());
        return server;
    }

    /** Turns the main looper (clock included) until the condition holds; fails after 15 s. */
    public static void until(Callable<Boolean> condition) throws Exception {
        // This is a 15 s wall-clock limit. The looper clock moves 100 ms per round, so a condition
        // waiting on a 3 s delayed task passes after about 30 rounds.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // idleFor advances the looper's clock and runs everything due, including results
            // posted to the main thread.
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            // A real sleep gives background threads and the server time to answer between rounds.
            Thread.sleep(20);
        }
    }

    /**
     * Runs a request as the screens do (io thread, result on the main thread, the app's
     * BaseSubscriber) and returns its data, or the ApiException that reached onFail.
     */
    public static Object call(Observable<?> request) throws Exception {
        // Single-element arrays let the anonymous subscriber store results that the waiting code
        // reads.
        final Object[] out = new Object[1];
        final boolean[] done = new boolean[1];
        request.compose(TransformUtils.defaultSchedulers()).subscribe(new BaseSubscriber<Object>() {
            @Override
            public void onNext(Object data) {
                out[0] = data;
                done[0] = true;
            }

            @Override
            public void onFail(ApiException e) {
                out[0] = e;
                done[0] = true;
            }
        });
        until(() -> done[0]);
        return out[0];
    }

    /**
     * A new account made as Register1 makes it (an SMS code from the stand-in, then POST user),
     * its token stored as the app stores it; returns the token.
     */
    public static String signIn(final String phone) throws Exception {
        SMSSDK.getVerificationCode("86", phone);
        // Registration waits until the code the client received matches what the server holds for
        // this phone.
        until(() -> SMSSDK.lastCode.equals(server().smsCode(phone)));
        RegisterBean user = (RegisterBean) call(RetrofitClient.getService()
                .register(new RetrofitHttpClient.User(phone, SMSSDK.lastCode, 3, 1000)));
        // This is the key the app reads its token from, so later requests run as this user.
        ShareUtils.getInstance().putString("token", user.getToken());
        return user.getToken();
    }

    /**
     * Answers every permission dialog the activity opens with "allow", one after another, through
     * the activity's own result path as the system's dialog does.
     */
    public static void grantAll(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult next;
        // Each permission request is taken off the queue and answered before the next is read. The
        // loop ends at the first result request of another kind, or when none remain.
        while ((next = shadow.getNextStartedActivityForResult()) != null
                && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.intent.getAction())) {
            String[] names = next.intent.getStringArrayExtra(NAMES);
            // Granting in the application makes later permission checks agree with the result
            // delivered below.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
            int[] results = new int[names.length];
            java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
            // The results key is the names key with NAMES replaced, giving
            // android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS, with one PERMISSION_GRANTED
            // per name.
            shadow.receiveResult(next.intent, Activity.RESULT_OK,
                    new Intent().putExtra(NAMES, names).putExtra(NAMES.replace("NAMES", "RESULTS"), results));
        }
    }

    /** Waits for the app to start an activity and returns its intent (permission dialogs aside). */
    public static Intent nextStarted() throws Exception {
        final Intent[] next = new Intent[1];
        until(() -> {
            // Each poll removes one intent, so permission intents seen here are dropped and the
            // next poll looks further along.
            next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next[0] != null && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next[0].getAction());
        });
        return next[0];
    }

    /** Launches the activity an intent of the app names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A launch(Intent intent) throws Exception {
        // The class comes from the intent's component, so the intent must name an explicit
        // activity class.
        Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
        // setup drives the activity through create, start and resume and makes it visible, so it
        // is laid out before picture draws it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Saves a PNG of the activity's window under target/screens and returns its file. */
    public static File picture(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A window not yet laid out has size 0, and createBitmap rejects zero sizes, so 1 is the
        // floor.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, which is the project folder when run from
        // Maven.
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality argument has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
