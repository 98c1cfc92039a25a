/*
 * Shows the launch screen, holds start-up until four runtime permissions are granted, then fetches
 * version information. onCreate sets up an animated logo and runs the permission chain, and it
 * calls checkVersion only when every permission is already held. Otherwise
 * onRequestPermissionsResult resumes the chain after each grant and finishes the screen on any
 * denial. checkVersion sends the request through Retrofit with the Gson from getGson and hands the
 * result to VersionSubscriber on the main thread. uiHandler navigates onward for message 1 and
 * opens a download link for message 2, and deInitUIandEvent drops the stored subscription.
 */
package io.iplay.openlive.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.umeng.analytics.MobclickAgent;

import io.iplay.openlive.IPApplication;
import io.iplay.openlive.R;
import io.iplay.openlive.databinding.ActivitySplashBinding;
import io.iplay.openlive.http.VersionSubscriber;
import io.iplay.openlive.presenter.ParamNames;
import io.iplay.openlive.presenter.RetrofitVersionClient;
import io.iplay.openlive.presenter.UIHandler;
import io.iplay.openlive.ui.base.BaseActivity;
import io.iplay.openlive.utils.KConfig;
import io.iplay.openlive.utils.ShareUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 闪屏页，版本检测
 */
public class SplashActivity extends BaseActivity<ActivitySplashBinding> {


    /**
     * Built once by getGson and reused afterwards; null until the first version request.
     */
    private Gson gson;
    /** The version request; dropped when the screen is destroyed. */
    private Subscription subscription;

    /**
     * Handles navigation messages on the main thread; getReference() supplies the Context for each
     * Intent and is the object finished after message 1.
     */
    public UIHandler<SplashActivity> uiHandler = new UIHandler<SplashActivity>(this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    // istopet defaults to true, so the first launch with no stored flag goes to
                    // PetSplashActivity; the flag is written false before navigating, so each
                    // later launch goes to MainActivity.
                    boolean istopet = ShareUtils.getInstance().getBoolean("istopet", true);
                    if (istopet) {
                        ShareUtils.getInstance().putBoolean("istopet", false);
                        Intent intent = new Intent(getReference(), PetSplashActivity.class);
                        startActivity(intent);
                        getReference().finish();
                    } else {
                        Intent intent = new Intent(getReference(), MainActivity.class);
                        startActivity(intent);
                        getReference().finish();
                    }
                    break;
                }
                case 2:
                    Intent intentDownload = new Intent();
                    intentDownload.setAction(Intent.ACTION_VIEW);
                    // The message Bundle must carry an ApkPath string, which is parsed as a URI
                    // and opened with ACTION_VIEW so another app handles it; the splash screen is
                    // not finished here.
                    intentDownload.setData(Uri.parse(msg.getData().getString("ApkPath")));
                    startActivity(intentDownload);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        if ("iplayabc".equals("iplayabc")) {
            //给RealviewImage设置图片
            PipelineDraweeController controller = (PipelineDraweeController)
                    Fresco.newDraweeControllerBuilder().setUri(Uri.parse("res:///" + R.mipmap.logo_anim))
                            .setOldController(bindingView.iplayabcSplashIcon.getController())
                            .setAutoPlayAnimations(true).build();
            bindingView.iplayabcSplashIcon.setController(controller);
            bindingView.iplayabcSplash.setBackgroundResource(R.mipmap.bg);
            bindingView.iplayabcSplashIcon.setVisibility(View.VISIBLE);
        } else if ("iplayabc".equals("xingmang")) {
            bindingView.xingmangSplashIcon.setVisibility(View.VISIBLE);
            bindingView.iplayabcSplash.setBackgroundResource(R.color.white);
        }


        // When a permission is missing, its request goes out here and the version check resumes
        // later from onRequestPermissionsResult rather than from onCreate.
        boolean hasPermissions = checkSelfPermissions();
        if (hasPermissions) {
            checkVersion();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and resume are paired with the page end and pause calls in onPause for
        // analytics.
        MobclickAgent.onPageStart("SplashActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SplashActivity");
        MobclickAgent.onPause(this);
    }

    private void checkVersion() {
        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
        // Reads and writes time out after 20 s and connecting after 10 s; the interceptor logs
        // full request and response bodies.
        okBuilder.readTimeout(20, TimeUnit.SECONDS);
        okBuilder.writeTimeout(20, TimeUnit.SECONDS);
        okBuilder.connectTimeout(10, TimeUnit.SECONDS);
        okBuilder.addInterceptor(new
                HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.BODY));
        OkHttpClient client = okBuilder.build();
        // Responses are parsed with the Gson from getGson, calls return RxJava Observables, and
        // the base URL comes from KConfig.
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(getGson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(KConfig.getDownLoadBaseUrl())
                .build();
        RetrofitVersionClient versionService = retrofit.create(RetrofitVersionClient.class);

        // The request runs and is cancelled on the io scheduler, and VersionSubscriber gets the
        // result on the main thread together with this activity and its binding; the Subscription
        // is kept so deInitUIandEvent can cancel it.
        subscription = versionService.getVersionInfo()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VersionSubscriber(SplashActivity.this, bindingView));
    }

    @Override
    protected void deInitUIandEvent() {
        // Null when checkVersion never ran, for example when the screen closes while a permission
        // request is still pending.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }


    private boolean checkSelfPermissions() {
        // The && chain short-circuits, so at most one permission is requested per call, in the
        // order audio, camera, storage, phone state; request codes 2 to 5 tell
        // onRequestPermissionsResult which one it is answering.
        return checkSelfPermission(Manifest.permission.RECORD_AUDIO, 2)
                && checkSelfPermission(Manifest.permission.CAMERA, 3)
                && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 4)
                && checkSelfPermission(Manifest.permission.READ_PHONE_STATE, 5);//手机状态
    }

    /**
     * Returns true only if the permission is already granted; otherwise it starts an asynchronous
     * request and returns false, and the answer arrives in onRequestPermissionsResult. Each pass
     * that finds CAMERA granted calls initWorkerThread on the application, so every re-run of the
     * chain calls it again.
     */
    public boolean checkSelfPermission(String permission, int requestCode) {
        boolean has = true;
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            has = false;
        } else {
            if (Manifest.permission.CAMERA.equals(permission)) {
                ((IPApplication) getApplication()).initWorkerThread();
            }
        }
        return has;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For codes 2 to 4 a grant re-runs the whole chain, which requests the next missing
        // permission or starts the version check once all are held. Code 5 is last in the chain,
        // so it goes straight to checkVersion. A denial or an empty result array finishes the
        // screen. Example: audio granted under code 2 with camera still missing sends the camera
        // request with code 3.
        switch (requestCode) {
            case 2://获取录音权限
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//如果succeed代表授权成功
                    if (checkSelfPermissions()) {
                        checkVersion();
                    }
                } else {
                    finish();
                }
                break;
            case 3://获取使用相机
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//如果succeed代表授权成功
                    if (checkSelfPermissions()) {
                        checkVersion();
                    }
                } else {
                    finish();
                }
                break;
            case 4:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//如果succeed代表授权成功
                    if (checkSelfPermissions()) {
                        checkVersion();
                    }
                } else {
                    finish();
                }
                break;
            case 5:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//如果succeed代表授权成功
                    this.checkVersion();
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * Builds the Gson used for version responses on first use and caches it.
     */
    private Gson getGson() {
        if (gson == null) {
            GsonBuilder builder = new GsonBuilder();
            FieldNamingStrategy fieldNamingStrategy = new FieldNamingStrategy() {
                @Override
                public String translateName(Field f) {
                    // A field annotated with ParamNames maps to the annotation's value in JSON;
                    // any other field keeps its Java name unchanged.
                    ParamNames a = f.getAnnotation(ParamNames.class);
                    return a != null ? a.value() : FieldNamingPolicy.IDENTITY.translateName(f);
                }
            };
            builder.setFieldNamingStrategy(fieldNamingStrategy);
            // Null fields are written out rather than omitted, and only transient fields are
            // skipped, which replaces Gson's default exclusion of both transient and static
            // fields.
            builder.serializeNulls();
            builder.excludeFieldsWithModifiers(Modifier.TRANSIENT);
            gson = builder.create();
        }
        return gson;
    }
}
