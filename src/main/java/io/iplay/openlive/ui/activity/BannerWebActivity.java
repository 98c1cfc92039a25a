/*
 * Opens the page whose address arrives in the intent and keeps navigation inside the WebView. Each
 * page title is mirrored into the top bar, and back simply finishes. Page-view analytics start on
 * resume and end on pause, and the WebView is destroyed in deInitUIandEvent.
 */
package io.iplay.openlive.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.umeng.analytics.MobclickAgent;

import io.iplay.openlive.R;
import io.iplay.openlive.databinding.ABannerwebBinding;
import io.iplay.openlive.ui.base.BaseActivity;

/**
 * 广告网页: shows the banner's page (extra "bannerweb") with the page title in the top bar.
 */
public class BannerWebActivity extends BaseActivity<ABannerwebBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_bannerweb);
        // Script and DOM storage are switched on before loadUrl, so the first page already runs
        // with them.
        bindingView.bannerwebWeb.getSettings().setJavaScriptEnabled(true);
        bindingView.bannerwebWeb.getSettings().setDomStorageEnabled(true);
        // Links open inside this view instead of a browser.
        bindingView.bannerwebWeb.setWebViewClient(new WebViewClient());
        bindingView.bannerwebWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Runs for each document's title, so the bar follows navigation inside the view.
                bindingView.bannerwebTitle.setText(title);
            }
        });
        bindingView.bannerwebBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bindingView.bannerwebWeb.loadUrl(getIntent().getStringExtra("bannerweb"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one given to onPageEnd in onPause, so that each visit pairs
        // up.
        MobclickAgent.onPageStart("BannerWebActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BannerWebActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void deInitUIandEvent() {
        bindingView.bannerwebWeb.destroy();
    }
}
