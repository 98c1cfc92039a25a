/*
 * Drives the live room through Robolectric against the local server that `Host.server()` brings up
 * before the tests run. `open()` fetches the lesson list, picks lesson 102 and starts
 * `LiveWebActivity` with that lesson as its "lesson" extra. The room first asks about data use,
 * and only the positive answer leads to the web view, the engine channel and the lesson page.
 * `online()` reads the lesson's head count straight from the server, so the first test can watch
 * it go from 1 to 0 once the room is destroyed.
 */
package io.iplay.openlive.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

import io.iplay.openlive.Host;
import io.iplay.openlive.IPApplication;
import io.iplay.openlive.R;
import io.iplay.openlive.bean.LessonBean;
import io.iplay.openlive.http.retrofit.RetrofitClient;
import io.iplay.openlive.model.EngineConfig;
import io.iplay.openlive.utils.KConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live room on the Agora stand-in, opened with the lesson the live card passes. */
@RunWith(RobolectricTestRunner.class)
public class LiveWebActivityTest {
    @BeforeClass
    public static void server() {
        Host.server();
    }

    @Test
    public void joinsAfterTheDataHintSendsAStarAndLeavesOnExit() throws Exception {
        Host.signIn("13900002001");
        // The signed-in user enters lesson 102 before any screen opens, so the count already reads
        // 1. Only the room's own leave on destroy brings it back to 0.
        Host.call(RetrofitClient.getService().enterLesson("102", Collections.singletonMap("type", "1"), 0));
        assertTrue(online().contains("\"online\":1"));

        ActivityController<LiveWebActivity> room = open();
        // The data-use dialog is raised during `setup()`. The room waits for it, so every later
        // step depends on this button being clicked.
        AlertDialog hint = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您当前正在使用流量，是否继续观看", shadowOf(hint).getTitle().toString());
        hint.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        final LiveWebActivity activity = room.get();
        // The web view shows up only after the dialog is accepted, so the test polls for it
        // instead of asserting at once.
        Host.until(() -> activity.findViewById(R.id.web_view) != null);
        assertEquals("Toys", ((TextView) activity.findViewById(R.id.text_title)).getText().toString());
        EngineConfig engine = ((IPApplication) activity.getApplication()).getWorkerThread().getEngineConfig();
        // The channel name is "lesson" followed by the lesson id, here "lesson102".
        assertEquals("lesson102", engine.mChannel);
        WebView page = (WebView) activity.findViewById(R.id.web_view);
        assertEquals(KConfig.getBaseUrl() + "student_app/live102.html", shadowOf(page).getLastLoadedUrl());

        activity.findViewById(R.id.send_star).performClick();
        // The star button talks to the page by loading a `javascript:` URL, which replaces the
        // page URL as the last one loaded.
        assertEquals("javascript:GiveStar()", shadowOf(page).getLastLoadedUrl());

        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
        // Finishing alone does not leave the channel; the lifecycle has to reach destroy, which
        // clears `mChannel` to null. The server learns of the leave asynchronously, so the count
        // of 0 is polled.
        room.pause().stop().destroy();
        assertNull(engine.mChannel);
        Host.until(() -> online().contains("\"online\":0"));
    }

    @Test
    public void decliningTheDataHintClosesWithoutJoining() throws Exception {
        final ActivityController<LiveWebActivity> room = open();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.until(() -> room.get().isFinishing());
        // No fragment was ever added, which shows that declining never got as far as joining.
        assertEquals(0, ((ViewGroup) room.get().findViewById(R.id.fragment_container)).getChildCount());
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<LiveWebActivity> open() throws Exception {
        LessonBean toys = null;
        // The loop keeps the last match. If lesson 102 were missing, `toys` would stay null and
        // the room would get a null extra.
        for (LessonBean l : (List<LessonBean>) Host.call(RetrofitClient.getService().getLessons()))
            if (l.getId().equals("102")) toys = l;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveWebActivity.class);
        return Robolectric.buildActivity(LiveWebActivity.class, intent.putExtra("lesson", toys)).setup();
    }

    /** Who is in lesson 102, asked without a token (so the asking adds no one). */
    private static String online() throws Exception {
        // `Host.server()` is called again here only to read the base URL the tests share.
        HttpURLConnection c = (HttpURLConnection) new URL(Host.server().baseUrl() + "api/user/lesson/102/enter").openConnection();
        c.setRequestMethod("POST");
        // The `\A` delimiter matches only at the start of input, so `next()` returns the whole
        // response body as one token.
        return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }
}
