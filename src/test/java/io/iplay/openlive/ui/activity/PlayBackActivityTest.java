/*
 * Plays a replay in `PlayBackActivity` with the device player and the `mobile` JavaScript bridge.
 * The test registers a 2-second video that takes 1 second to prepare, and fires `onPageFinished`
 * by hand because the shadow web view does not run page callbacks. Calls from app to page show up
 * as the last loaded `javascript:` URL. Calls from page to app go straight to the `JsInterface`.
 * The rotation at the end checks that the remade page is started again with the same arguments.
 */
package io.iplay.openlive.ui.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;

import io.iplay.openlive.Host;
import io.iplay.openlive.R;
import io.iplay.openlive.presenter.JsInterface;
import io.iplay.openlive.utils.KConfig;
import io.iplay.openlive.utils.ShareUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Watching a replay: the video, the lesson page beside it, and the page's bridge both ways. */
@RunWith(RobolectricTestRunner.class)
public class PlayBackActivityTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    private static String text(PlayBackActivity play, int id) {
        return ((TextView) play.findViewById(id)).getText().toString();
    }

    @Test
    public void replayPlaysBesideItsLessonPage() throws Exception {
        // The token contains a quote mark so the test can check that `StartReplay` escapes it, as
        // in 'to\'ken'.
        ShareUtils.getInstance().putString("token", "to'ken");
        // the device's player: a 2 s video that takes 1 s to open
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Host.server().baseUrl() + "video/replay1.mp4"),
                new ShadowMediaPlayer.MediaInfo(2000, 1000));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayBackActivity.class)
                .putExtra("playback_id", 1).putExtra("imgUrl", 101);
        ActivityController<PlayBackActivity> screen = Robolectric.buildActivity(PlayBackActivity.class, intent).setup();
        PlayBackActivity play = screen.get();
        Host.until(() -> play.findViewById(R.id.web_view) != null);
        assertEquals("Hello!", text(play, R.id.app_video_title));
        assertEquals("Amy", text(play, R.id.playback_teachername));
        WebView web = play.findViewById(R.id.web_view);
        ShadowWebView page = shadowOf(web);
        assertEquals(KConfig.getPlayBackUrl(), page.getLastLoadedUrl());

        page.getWebViewClient().onPageFinished(web, KConfig.getPlayBackUrl());   // the page has loaded
        assertEquals("javascript:StartReplay(1,2,'to\\'ken' ,1)", page.getLastLoadedUrl());
        // `OnVideoReady` is sent only once both the page has finished and the player has prepared,
        // which happens after the 1-second prepare delay.
        Host.until(() -> "javascript:OnVideoReady()".equals(page.getLastLoadedUrl()));   // page and video ready
        assertEquals(View.GONE, play.findViewById(R.id.ll_bg).getVisibility());

        JsInterface mobile = (JsInterface) page.getJavascriptInterface("mobile");
        mobile.SendMsg("go");   // no "APP." call in it: nothing to run
        mobile.play();
        assertTrue(play.findViewById(R.id.app_video_play).isClickable());
        // `play()` makes the play control clickable and reports status 1 to the page. `pause()`
        // reports status 2, with a position the test does not pin down.
        assertEquals("javascript:OnVideoStatusChange(1,0, 0)", page.getLastLoadedUrl());
        mobile.pause();
        assertTrue(page.getLastLoadedUrl().startsWith("javascript:OnVideoStatusChange(2,"));
        play.findViewById(R.id.app_video_play).performClick();   // play on to the end
        // Once the 2-second video reaches its end, the app calls `PlayBook` on the page.
        Host.until(() -> "javascript:PlayBook()".equals(page.getLastLoadedUrl()));

        mobile.ShowAnswerDialog(1);
        assertEquals(View.VISIBLE, play.findViewById(R.id.playback_answer).getVisibility());
        mobile.SetOwnedStarNum(7, 0);
        assertEquals("7", text(play, R.id.playback_sendstarall_starnum));
        assertEquals(View.VISIBLE, play.findViewById(R.id.playback_sendstarall).getVisibility());
        // With a second argument of 1, the answer panel's counter and view are updated in addition
        // to the main star counter set just before.
        mobile.SetOwnedStarNum(8, 1);   // a right answer: the panel's counter too
        assertEquals("8", text(play, R.id.playback_answer_star_sendstarall_starnum));
        assertEquals(View.VISIBLE, play.findViewById(R.id.playback_answer_star_sendstarall).getVisibility());
        mobile.SetTeacherStarNum(3);
        assertEquals("3", text(play, R.id.playback_teacherStarNum));

        screen.recreate();   // a rotation: the system remakes the page beside the video
        WebView again = screen.get().findViewById(R.id.web_view);
        shadowOf(again).getWebViewClient().onPageFinished(again, KConfig.getPlayBackUrl());
        // The recreated activity has a new web view, and its page must be started with the same
        // playback id and escaped token as before.
        assertEquals("javascript:StartReplay(1,2,'to\\'ken' ,1)", shadowOf(again).getLastLoadedUrl());
    }
}
