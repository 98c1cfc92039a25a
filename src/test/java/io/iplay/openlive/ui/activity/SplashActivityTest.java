/*
 * Drives the splash screen through Robolectric against the Host test server. The cases are a
 * forced update, an optional update the user declines, an unreachable version check, a missing
 * permission and a repeat start. Each case starts the screen through start() or an equivalent
 * build, then reads the next started intent to see where the splash went. @After puts the server
 * back to version 1.0.0 with the second flag false, so a test that offers an update leaves nothing
 * behind for the next.
 */
package io.iplay.openlive.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.TimeUnit;

import io.iplay.openlive.Host;
import io.iplay.openlive.R;
import io.iplay.openlive.utils.ShareUtils;

import static io.iplay.openlive.ui.activity.MainActivityTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash's branches past the up-to-date first start (AppStartTest covers that one). */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Touches Host.server() once before any test, so the server exists before the first splash
     * asks it for a version.
     */
    @BeforeClass
    public static void server() {
        Host.server();
    }

    /**
     * Runs after every test, including those that change the version, so no test's update offer
     * reaches the next one.
     */
    @After
    public void upToDate() {
        Host.server().setVersion("1.0.0", false, null);
    }

    /** Starts the splash as the launcher does, its four permissions allowed at an earlier start. */
    private static SplashActivity start() {
        // Granting before the build means setup() finds all four permissions already held, so no
        // request for them interrupts the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // setup() carries the activity through create, start and resume, so the version check and
        // any navigation begin before this returns.
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @Test
    public void forcedUpdateOpensTheApkAndStays() throws Exception {
        // A version far above the installed one, with the second argument true, which @After
        // resets to false.
        Host.server().setVersion("9.9.9", true, null);
        SplashActivity splash = start();
        // The first started intent is a view of the APK under the server's base URL, not a next
        // screen.
        Intent view = Host.nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(Host.server().baseUrl() + "apk/app.apk"), view.getData());
        assertEquals("发现新版本(9.9.9), 请下载更新", ((TextView) splash.findViewById(R.id.check_version_text)).getText().toString());
        // Advancing the main looper by three seconds runs any delayed step; none starts another
        // screen or finishes the splash, so a forced update keeps the user here.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertNull(shadowOf(splash.getApplication()).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void optionalUpdateAsksAndNoGoesOn() throws Exception {
        // 1.10.0 is newer than an installed 1.9.0, though its text sorts lower
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(
                RuntimeEnvironment.getApplication().getPackageName()).versionName = "1.9.0";
        Host.server().setVersion("1.10.0", false, null);
        start();
        Host.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本(1.10.0), 是否下载?", shadowOf(dialog).getMessage().toString());
        // A back press leaves the dialog up, so only one of its buttons can answer it.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        // Declining the update carries on to the pet splash, the first-start path.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(PetSplashActivity.class.getName(), next());
    }

    @Test
    public void unreachableVersionFileStillGoesOn() throws Exception {
        // Port 1 on localhost takes no connection, so the version request fails, and the splash
        // must still move on.
        System.setProperty("openlive.server", "http://127.0.0.1:1/");
        start();
        // Called once the splash has started, as VerificCodeActivityTest does in its finally block
        // after its own unreachable address.
        Host.server();
        assertEquals(PetSplashActivity.class.getName(), next());
    }

    @Test
    public void onlyTheFirstPermissionAskedThenGoesOn() throws Exception {
        // Every permission but RECORD_AUDIO is granted, so the splash has exactly one to ask for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // Host.grantAll answers the request made during setup(), after which the splash proceeds
        // as on a first start.
        Host.grantAll(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals(PetSplashActivity.class.getName(), next());
    }

    @Test
    public void secondStartGoesStraightToMain() throws Exception {
        // A stored false for istopet makes the splash skip the pet splash and open Main instead.
        ShareUtils.getInstance().putBoolean("istopet", false);
        SplashActivity splash = start();
        assertEquals(MainActivity.class.getName(), next());
        assertEquals("已是最新版本", ((TextView) splash.findViewById(R.id.check_version_text)).getText().toString());
    }
}
