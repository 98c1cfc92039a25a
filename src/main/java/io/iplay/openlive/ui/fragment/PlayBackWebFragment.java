/*
 * Hosts a lesson replay page in a WebView and relays player events to its JavaScript.
 * onActivityCreated configures the WebView, exposes a JsInterface as "mobile" and loads the replay
 * URL; when a page on the replay URL's scheme, host and port finishes, it calls StartReplay with
 * the lesson id from the arguments and the stored token, and every finished page posts WEB_READY.
 * upData turns bus events into javascript: calls and sends OnVideoReady once both the page and the
 * player have reported ready. Strings placed inside JavaScript quotes pass through escapeJs first.
 */
package io.iplay.openlive.ui.fragment;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import io.iplay.openlive.R;
import io.iplay.openlive.bean.EventMessage;
import io.iplay.openlive.bean.PlayBackLesson;
import io.iplay.openlive.bean.VideoStatus;
import io.iplay.openlive.bean.WebParam;
import io.iplay.openlive.common.EventCode;
import io.iplay.openlive.databinding.FPlayBackWebBinding;
import io.iplay.openlive.presenter.JsInterface;
import io.iplay.openlive.ui.base.BaseFragment;
import io.iplay.openlive.utils.EventPush;
import io.iplay.openlive.utils.KConfig;
import io.iplay.openlive.utils.ShareUtils;

/**
 * 回放页面
 */
@SuppressLint("ValidFragment")
public class PlayBackWebFragment extends BaseFragment<FPlayBackWebBinding> {


    private static final String TAG = "PlayBackWebFragment";
    private WebSettings ws;
    /**
     * OnVideoReady is sent once both flags are set: page loaded (WEB_READY) and player ready
     * (VIDEO_READY). Whichever event arrives second triggers it.
     */
    private boolean webReady;
    private boolean playReady;
    /**
     * Set only by the two-argument constructor; otherwise onActivityCreated falls back to the
     * window's decor view.
     */
    private View rootView;
    private ImageView iv_bar_player;

    /**
     * The system recreates the fragment through this constructor: the lesson id is then read from
     * the arguments, and the play button from the activity's window.
     */
    public PlayBackWebFragment() {

    }

    /**
     * Only the lesson id goes into the arguments, so it survives recreation; rootView is a plain
     * field and does not.
     */
    public PlayBackWebFragment(PlayBackLesson backLesson, View rootView) {
        this.rootView = rootView;
        Bundle args = new Bundle();
        args.putInt("id", backLesson.getId());
        setArguments(args);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.f_play_back_web;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The play button belongs to the host's rootView, not this layout. VIDEO_PLAY_STATUS makes
        // it clickable.
        if (rootView == null) rootView = getActivity().getWindow().getDecorView();
        // iv_bar_player is the play button that VIDEO_PLAY_STATUS later makes clickable.
        iv_bar_player = rootView.findViewById(R.id.app_video_play);

        ws = bindView.webView.getSettings();
        ws.setLoadWithOverviewMode(false);
        ws.setSaveFormData(true); //保存表单数据
        ws.setSupportZoom(true);  //支持缩放
        ws.setBuiltInZoomControls(true);  //设置内置的缩放控件
        ws.setDisplayZoomControls(false);  //隐藏原生的缩放控件
        ws.setAppCacheEnabled(true); //开启应用缓存
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        ws.setUseWideViewPort(true);
        bindView.webView.setInitialScale(1);

        // 设置WebView支持JavaScript
        ws.setJavaScriptEnabled(true);
        ws.setBlockNetworkImage(false);
        ws.setDomStorageEnabled(true);
        ws.setLayoutAlgorithm(
                WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        ws.setSupportMultipleWindows(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed content is allowed in compatibility mode only from API 21, where this setting
            // exists.
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Text zoom is fixed at 100 percent so the system font size does not rescale the page
        // text.
        ws.setTextZoom(100);

        bindView.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                Log.i(TAG, "onProgressChanged: " + newProgress);
            }
        });
        bindView.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Only pages whose origin matches the replay URL get StartReplay; other pages
                // still post WEB_READY below.
                if (isPlayBackPage(url)) {
                    String tk = ShareUtils.getInstance().getString("token");
                    // Example: id 42 and token ab'c give javascript:StartReplay(42,2,'ab\'c' ,1).
                    String urlStr = "javascript:StartReplay(" + getArguments().getInt("id") + ",2,'"+
                            escapeJs(tk) + "' ,1)";
                    view.loadUrl(urlStr);
                }
                // Every finished page posts this, so while playReady is true each later page load
                // sends OnVideoReady again.
                EventPush.ins().send(EventCode.WEB_READY,null);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        });

        // Page scripts reach the JsInterface methods through the name "mobile".
        bindView.webView.addJavascriptInterface(new JsInterface(getActivity()), "mobile");
        bindView.webView.loadUrl(KConfig.getPlayBackUrl());
    }

    /**
     * 准备好JS 回调
     */
    public void onVideoReady(){
        bindView.webView.loadUrl("javascript:OnVideoReady()");
    }

    /***
     * 调用H5 方法
     */
    public void GetStarCount(){
        bindView.webView.loadUrl("javascript:GetStarCount()");
    }

    public void GiveStar(){
        bindView.webView.loadUrl("javascript:GiveStar()");
    }

    /***
     * 播放位置信息通知
     */
    public void videoStatusChange(boolean flag, int position){
        // The two-argument form sends a seek value of 0.
        videoStatusChange(flag, position, 0);
    }
    public void videoStatusChange(boolean flag, int positioin, int seek){
        Log.i(TAG, "flag =  " + flag) ;
        // Example: flag true, position 30, seek 0 gives OnVideoStatusChange(1,30, 0); false is
        // sent as 2.
        String urlStr = "javascript:OnVideoStatusChange("+ (flag ? 1 : 2) +","+positioin + ", "+ seek +")";
        bindView.webView.loadUrl(urlStr);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed here so it is released along with the fragment.
        if(bindView.webView != null){
            bindView.webView.destroy();
        }

    }
    @Override
    protected void upData(EventMessage event) {
        super.upData(event);
        // The first VIDEO_READY only marks the player ready. Later ones send a two-argument status
        // call for playing at position 0.
        if(event.getMsgId() == EventCode.VIDEO_READY){
            if(playReady) {
                Log.i(TAG,"playReady ");
                bindView.webView.loadUrl("javascript:OnVideoStatusChange(1, 0)");
            }else{
                playReady = true;
                // If the page has not finished loading yet, the later WEB_READY event sends
                // OnVideoReady instead.
                if(webReady){
                    bindView.webView.loadUrl("javascript:OnVideoReady()");
                }
            }
        }else if(event.getMsgId() == EventCode.VIDEO_POSITION_STATUS){
            VideoStatus videoStatus = (VideoStatus) event.getObject();
            // Playing state, position and seek all come from the VideoStatus payload.
            videoStatusChange(videoStatus.isPlay(), videoStatus.getPosition(), videoStatus.getSeek());
        }else if(event.getMsgId() == EventCode.PAUSE_ON_POSITION){
            VideoStatus videoStatus = (VideoStatus) event.getObject();
            // PAUSE_ON_POSITION always reports "not playing" with seek set to 1.
            videoStatusChange(false, videoStatus.getPosition(), 1);
        } else if(event.getMsgId() == EventCode.PLAY_BOOK){
            bindView.webView.loadUrl("javascript:PlayBook()");
        }else if(event.getMsgId() == EventCode.WEB_READY){
            // The flag stays true from here on, so each later WEB_READY repeats OnVideoReady once
            // playReady is set.
            webReady = true;
            if(playReady){
                bindView.webView.loadUrl("javascript:OnVideoReady()");
            }
        }else if(event.getMsgId() == EventCode.VIDEO_PLAY_STATUS){
            iv_bar_player.setClickable(true);
        }else if(event.getMsgId() == EventCode.WEB_SENDMES){
            WebParam wb = (WebParam) event.getObject();
            String eventName = escapeJs(wb.getEventName());
            String params = escapeJs(wb.getParams());
            // Example: eventName a'b and params x give javascript:RecvMsg('a\'b','x').
            String urlStr = "javascript:RecvMsg('"+eventName+"','"+params+"')";
            bindView.webView.loadUrl(urlStr);
        }
    }

    private static boolean isPlayBackPage(String url) {
        if (url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri base = Uri.parse(KConfig.getPlayBackUrl());
        return TextUtils.equals(page.getScheme(), base.getScheme())
                && TextUtils.equals(page.getHost(), base.getHost())
                && page.getPort() == base.getPort();
    }

    /**
     * 转义字符串，使其可安全放入单引号包裹的 JS 字符串中
     */
    private static String escapeJs(String s) {
        if (s == null) {
            return null;
        }
        // Backslashes are doubled first so that the backslashes added by the later replacements
        // are not doubled again. Example: a'b becomes a\'b and a line break becomes \n. A null
        // input stays null.
        return s.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }

}
