/*
 * The test application, which prepares two things a host lacks before the normal IPApplication
 * start-up runs. Robolectric picks a Test-prefixed class in the application's package in place of
 * the app's own application class.
 */
package io.iplay.openlive;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.facebook.soloader.SoLoader;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * The application under Robolectric: a device hands SoLoader its native library folder, the host
 * has none, so SoLoader is put in test mode before Fresco initialises. A device also has its media
 * provider, which the host lacks: a stand-in is registered under its authority.
 */
public class TestIPApplication extends IPApplication {
    @Override
    public void onCreate() {
        // This must run before super.onCreate, where Fresco loads its native code through
        // SoLoader.
        SoLoader.setInTestMode();
        // Registered before super.onCreate, so anything start-up resolves under MediaStore's
        // authority finds this provider.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        super.onCreate();
    }

    /** Stands in for the device's media provider: "scan_file" answers a content Uri for the file. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Paths in first-scan order; a path's id is its index plus one.
         */
        private final List<String> scanned = new ArrayList<>();

        @Override
        public Bundle call(String method, String path, Bundle extras) {
            // Any method other than scan_file gets null.
            if (!"scan_file".equals(method)) return null;
            if (!scanned.contains(path)) scanned.add(path);
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM,
                    MediaStore.Files.getContentUri("external", scanned.indexOf(path) + 1));
            return out;
        }

        @Override
        public boolean onCreate() {
            // Returning true tells the framework the provider loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
