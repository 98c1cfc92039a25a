/*
 * Loads the pet page from the configured server, with the saved token added as a query parameter,
 * and keeps links inside the WebView. Analytics follow resume and pause, and the WebView is
 * destroyed in deInitUIandEvent.
 */
package io.iplay.openlive.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebViewClient;

import com.umeng.analytics.MobclickAgent;

import io.iplay.openlive.R;
import io.iplay.openlive.databinding.APetBinding;
import io.iplay.openlive.ui.base.BaseActivity;
import io.iplay.openlive.utils.KConfig;
import io.iplay.openlive.utils.ShareUtils;

/**
 * 我的宠物: the signed-in user's pet page, which learns the user from the token in its URL.
 */
public class PetActivity extends BaseActivity<APetBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_pet);
        bindingView.petWeb.getSettings().setJavaScriptEnabled(true);
        bindingView.petWeb.getSettings().setDomStorageEnabled(true);
        bindingView.petWeb.setWebViewClient(new WebViewClient());
        // The path is appended straight after getBaseUrl, so the base must end in a slash;
        // Uri.encode escapes characters such as & or = so the token stays a single query value.
        bindingView.petWeb.loadUrl(KConfig.getBaseUrl() + "student_app/pet.html?token="
                + Uri.encode(ShareUtils.getInstance().getString("token")));
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("PetActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PetActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void deInitUIandEvent() {
        bindingView.petWeb.destroy();
    }
}
