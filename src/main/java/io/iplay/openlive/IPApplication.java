/*
 * Runs once per process. onCreate initialises Fresco, switches off automatic analytics page
 * tracking and hands the context to the init methods of ShareUtils, KConfig, BaseSubscriber and
 * ErrorHandler. It then builds a main-thread Handler that writes a received uid into the worker's
 * engine config. The WorkerThread is created on first need and kept for the life of the
 * application, so every caller of getWorkerThread shares one instance.
 */
package io.iplay.openlive;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.umeng.analytics.MobclickAgent;

import io.iplay.openlive.common.Constant;
import io.iplay.openlive.http.Base.BaseSubscriber;
import io.iplay.openlive.http.retrofit.ErrorHandler;
import io.iplay.openlive.model.WorkerThread;
import io.iplay.openlive.utils.KConfig;
import io.iplay.openlive.utils.ShareUtils;

/**
 * The application: sets up images, analytics, prefs, config and the request error paths, and owns
 * the live-video worker.
 */
public class IPApplication extends Application {

    /**
     * Static so that code without an application reference can post to it. It is null until
     * onCreate has run.
     */
    private static Handler sHandler;
    private WorkerThread mWorkerThread;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before any SimpleDraweeView is inflated, which is why it comes first.
        Fresco.initialize(this);
        // Screens report their pages by hand (onPageStart/onPageEnd), so the automatic activity
        // tracking is turned off.
        MobclickAgent.openActivityDurationTrack(false);
        ShareUtils.init(this);
        KConfig.init(this);
        BaseSubscriber.init(this);
        ErrorHandler.init(this);
        // Screens send the signed-in uid here (what = APP_MSG_TYPE.UID, "uid" as a String); the
        // live room joins its channel with it.
        sHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == Constant.APP_MSG_TYPE.UID) {
                    // parseInt throws NumberFormatException on the main thread if the "uid" extra
                    // is missing or not numeric. Going through getWorkerThread also creates the
                    // worker if nothing has yet.
                    getWorkerThread().getEngineConfig().mUid = Integer.parseInt(msg.getData().getString("uid"));
                }
            }
        };
    }

    public static Handler getHandler() {
        return sHandler;
    }

    /**
     * Creates the worker once; later calls keep the existing one.
     */
    public void initWorkerThread() {
        if (mWorkerThread == null) {
            mWorkerThread = new WorkerThread(getApplicationContext());
        }
    }

    /**
     * Creates the worker on first use too, so the live room works even when the splash did not
     * start it (the camera permission was granted in the dialog).
     */
    public WorkerThread getWorkerThread() {
        // initWorkerThread keeps an existing worker, so calling it on every access costs only a
        // null check.
        initWorkerThread();
        return mWorkerThread;
    }
}
