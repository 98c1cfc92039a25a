/*
 * Checks `PetSplashActivity`'s two ways into `MainActivity`. The countdown label starts at 8s, and
 * by the time the Main intent has been started the label reads 0s and the splash is finishing. A
 * tap on skip does the same at once. A tap on the picture starts Main with "isshowme" set, and
 * that launched Main selects the third tab and shows `MeFragment`.
 */
package io.iplay.openlive.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.iplay.openlive.Host;
import io.iplay.openlive.R;
import io.iplay.openlive.ui.fragment.MeFragment;

import static io.iplay.openlive.ui.activity.MainActivityTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The pet splash counts down or is skipped to Main; its picture leads to the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class PetSplashActivityTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    @Test
    public void countdownOrSkipOpensMain() throws Exception {
        PetSplashActivity pet = Robolectric.buildActivity(PetSplashActivity.class).setup().get();
        TextView skip = (TextView) pet.findViewById(R.id.petsplash_skip);
        assertEquals("8s | 跳过", skip.getText().toString());
        // Main is started only once the countdown runs out, so the label already reads 0s by the
        // time this returns.
        Intent main = Host.nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("0s | 跳过", skip.getText().toString());
        assertTrue(pet.isFinishing());

        // A fresh splash is built for the skip path, because the first one has already finished.
        PetSplashActivity again = Robolectric.buildActivity(PetSplashActivity.class).setup().get();
        again.findViewById(R.id.petsplash_skip).performClick();
        assertEquals(MainActivity.class.getName(), next());
        assertTrue(again.isFinishing());
    }

    @Test
    public void pictureOpensMainOnTheMeTab() throws Exception {
        PetSplashActivity pet = Robolectric.buildActivity(PetSplashActivity.class).setup().get();
        pet.findViewById(R.id.petsplash).performClick();
        Intent intent = Host.nextStarted();
        assertTrue(intent.getBooleanExtra("isshowme", false));
        MainActivity main = Host.launch(intent);
        Host.until(() -> MainActivityTest.shown(main) == MeFragment.class);
        // The first tab's icon must be unselected as well, which shows the Me tab replaced the
        // default rather than being selected next to it.
        assertFalse(main.findViewById(R.id.tab1).findViewById(R.id.image).isSelected());
        assertTrue(main.findViewById(R.id.tab3).findViewById(R.id.image).isSelected());
    }
}
