/*
 * Shows the lesson's web page in the fragment's WebView. onActivityCreated turns on JavaScript and
 * DOM storage, keeps navigation inside the view, exposes a JsInterface to the page's scripts as
 * "mobile" and then loads the lesson's app URL. sendStar calls a function of that page, so it only
 * has an effect once the page has loaded, and onDestroy frees the WebView.
 */
package io.iplay.openlive.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebViewClient;

import io.iplay.openlive.R;
import io.iplay.openlive.bean.LessonBean;
import io.iplay.openlive.databinding.FramentWebBinding;
import io.iplay.openlive.presenter.JsInterface;
import io.iplay.openlive.ui.base.BaseFragment;

/**
 * 直播网页: the live lesson's page, whose scripts reach the app through the "mobile" bridge.
 */
@SuppressLint("ValidFragment")
public class WebFragment extends BaseFragment<FramentWebBinding> {
    private LessonBean lesson;

    /**
     * Only the one-argument constructor sets the lesson, which onActivityCreated loads.
     */
    public WebFragment() {
    }

    public WebFragment(LessonBean lesson) {
        this.lesson = lesson;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.frament_web;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindView.webView.getSettings().setJavaScriptEnabled(true);
        bindView.webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient makes links open inside this WebView instead of being handed to
        // another app.
        bindView.webView.setWebViewClient(new WebViewClient());
        // Added before loadUrl so the bridge object is already there when the page's scripts first
        // run.
        bindView.webView.addJavascriptInterface(new JsInterface(getActivity()), "mobile");
        bindView.webView.loadUrl(lesson.getApp_url());
    }

    /**
     * 给老师送星星: the page sends it.
     */
    public void sendStar() {
        bindView.webView.loadUrl("javascript:GiveStar()");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the WebView's native resources; the view must not be used after this.
        bindView.webView.destroy();
    }
}
