package io.iplay.openlive;

import com.facebook.soloader.SoLoader;

/**
 * The application under Robolectric: a device hands SoLoader its native library folder, the host
 * has none, so SoLoader is put in test mode before Fresco initialises.
 */
public class TestIPApplication extends IPApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
