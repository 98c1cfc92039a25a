package io.iplay.openlive.http;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import io.iplay.openlive.bean.VersionInfo;
import io.iplay.openlive.databinding.ActivitySplashBinding;
import io.iplay.openlive.http.Base.BaseSubscriber;
import io.iplay.openlive.ui.activity.SplashActivity;
import io.iplay.openlive.utils.KConfig;

/**
 * Compares the server version with the installed one, then posts the next step to SplashActivity's
 * uiHandler. Context must be a SplashActivity.
 */
public class VersionSubscriber extends BaseSubscriber<VersionInfo> {

    private Context context;
    private ActivitySplashBinding bindingView;
    private VersionInfo versionInfo;


    public VersionSubscriber(Context context, ActivitySplashBinding bindingView) {
        this.context=context;
        this.bindingView=bindingView;
    }

    @Override
    public void onNext(VersionInfo versionInfo) {
        this.versionInfo=versionInfo;
        setData();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Without the version file nothing is known to be newer, so the start goes on (message 1).
        ((SplashActivity)context).uiHandler.sendEmptyMessageDelayed(1, 1500);
    }

    private void setData() {
        Log.d("DEBUG",versionInfo.toString());
        Log.d("DEBUG",KConfig.getVersionName());
        // Compared part by part as numbers (1.10.0 is newer than 1.9.0), a missing part as 0: only a
        // greater version triggers an update. An equal one goes to the else branch.
        String[] server = versionInfo.getVersion().split("\\."), installed = KConfig.getVersionName().split("\\.");
        int newer = 0;
        for (int i = 0; newer == 0 && i < Math.max(server.length, installed.length); i++) {
            String a = i < server.length ? server[i] : "0", b = i < installed.length ? installed[i] : "0";
            // the longer run of digits is the greater number; runs of one length compare as text
            newer = a.length() != b.length() ? a.length() - b.length() : a.compareTo(b);
        }
        if(newer>0) {
            if (versionInfo.getForceUpdate())//强制更新
            {
                bindingView.checkVersionText.setText("发现新版本("+versionInfo.getVersion()+")" +
                        ", 请下载更新");
                // Message 2 carries the APK path under "ApkPath" and is sent after 1500 ms.
                Message msg = new Message();
                msg.what = 2;
                Bundle bundle = new Bundle();
                bundle.putString("ApkPath", versionInfo.getApkPath());
                msg.setData(bundle);
                ((SplashActivity)context).uiHandler.sendMessageDelayed(msg,1500);
            } else
                openConfirmDialog();
        }
        else
        {
            // Sends message 1 after the same 1500 ms delay.
            bindingView.checkVersionText.setText("已是最新版本");
            ((SplashActivity)context).uiHandler.sendEmptyMessageDelayed(1, 1500);
        }
    }

    /**
     * Outside touches and the back key do not close it. Yes posts message 2 with the APK path; no
     * posts message 1, both after 30 ms.
     */
    public void openConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("发现新版本(" + versionInfo.getVersion() + ")" +
                ", 是否下载?");
        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Message msg = new Message();
                msg.what = 2;
                Bundle bundle = new Bundle();
                bundle.putString("ApkPath", versionInfo.getApkPath());
                msg.setData(bundle);
                ((SplashActivity)context).uiHandler.sendMessageDelayed(msg,30);
            }
        });
        builder.setNegativeButton("no", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((SplashActivity)context).uiHandler.sendEmptyMessageDelayed(1, 30);
            }
        });
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }
}
