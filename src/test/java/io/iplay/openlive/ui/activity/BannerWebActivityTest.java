/*
 * Starts the banner page activity with a URL under the local host's base address. Through
 * Robolectric's WebView shadow it checks three things: the URL is the one loaded, a page title
 * reported to the activity's chrome client reaches its title view, and the back button finishes
 * the activity.
 */
package io.iplay.openlive.ui.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.iplay.openlive.Host;
import io.iplay.openlive.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The banner's web page (extra "bannerweb", as the home banner passes it). */
@RunWith(RobolectricTestRunner.class)
public class BannerWebActivityTest {

    @Test
    public void loadsTheUrlShowsTheTitleAndBackCloses() {
        String url = Host.server().baseUrl() + "static_page/activity.html";
        BannerWebActivity banner = Robolectric.buildActivity(BannerWebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BannerWebActivity.class).putExtra("bannerweb", url)).setup().get();
        WebView web = (WebView) banner.findViewById(R.id.bannerweb_web);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The title is fed in by calling the chrome client the activity installed, so the next
        // assertion proves the activity registered one that copies onReceivedTitle into
        // R.id.bannerweb_title.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "Local page");
        assertEquals("Local page", ((TextView) banner.findViewById(R.id.bannerweb_title)).getText().toString());
        banner.findViewById(R.id.bannerweb_back).performClick();
        assertTrue(banner.isFinishing());
    }
}
