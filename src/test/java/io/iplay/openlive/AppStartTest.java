/*
 * One end-to-end test that walks from the splash through the pet splash to the main screen under
 * Robolectric. Host supplies the server, grants permissions, turns the looper and launches each
 * started intent. show saves a picture after every step.
 */
package io.iplay.openlive;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import io.iplay.openlive.ui.activity.MainActivity;
import io.iplay.openlive.ui.activity.PetSplashActivity;
import io.iplay.openlive.ui.activity.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The start: the local server, then the manifest's launcher as a user meets it. Each screen is
 * printed and saved as a PNG under target/screens. Run alone with `mvn -B test -Dtest=AppStartTest`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void startsAtSplashAndReachesMain() throws Exception {
        // Calling server first also sets the server property before the first activity reads it.
        System.out.println("server: " + Host.server().baseUrl());
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Permissions are granted before any checks, so the splash does not stop at a dialog.
        Host.grantAll(splash);
        assertFalse(splash.isFinishing());
        final TextView check = (TextView) splash.findViewById(R.id.check_version_text);
        // The text is set only once the version answer arrives, so it marks the end of the
        // splash's network work.
        Host.until(() -> check.getText().length() > 0);   // the version file has answered
        show(splash);

        // nextStarted waits until the splash starts its next screen, skipping permission intents.
        Intent pet = Host.nextStarted();
        assertEquals(PetSplashActivity.class.getName(), pet.getComponent().getClassName());
        Activity petSplash = Host.launch(pet);
        show(petSplash);

        Intent main = Host.nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        show(Host.launch(main));
    }

    private static void show(Activity activity) throws Exception {
        // The PNG is named after the activity's simple class name, for example
        // target/screens/SplashActivity.png.
        String name = activity.getClass().getSimpleName();
        System.out.println("screen: " + name + " -> " + Host.picture(activity, name));
    }
}
