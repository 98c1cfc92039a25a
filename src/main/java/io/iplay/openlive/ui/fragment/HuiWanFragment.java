/*
 * Shows a home page that, on every resume, shows a loading state, rebuilds a banner header and
 * starts three requests: banner pictures, the user's star count when a token is stored, and a
 * new-class list. The class list becomes a RecyclerView whose header row is the banner. Banner
 * clicks and list item clicks both end in isBuy. isBuy sends users without a token to login, opens
 * playback directly when the product id is not positive, and otherwise asks the server whether the
 * lesson was bought. The token field is filled in initData and read by isBuy, so isBuy relies on
 * initData having run. reloadNet repeats the banner and data requests after a network error.
 */
package io.iplay.openlive.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import io.iplay.openlive.R;
import io.iplay.openlive.adapter.HuiWanrvAdapter;
import io.iplay.openlive.bean.BannerBean;
import io.iplay.openlive.bean.NewClassBean;
import io.iplay.openlive.bean.PersonalInfoBean;
import io.iplay.openlive.bean.ProductBuyBean;
import io.iplay.openlive.common.EventCode;
import io.iplay.openlive.databinding.FragmentHuiwanBinding;
import io.iplay.openlive.http.Base.BaseSubscriber;
import io.iplay.openlive.http.retrofit.RetrofitClient;
import io.iplay.openlive.http.retrofit.TransformUtils;
import io.iplay.openlive.ui.activity.BannerWebActivity;
import io.iplay.openlive.ui.activity.CourseDetailActivity;
import io.iplay.openlive.ui.activity.LoginActivity;
import io.iplay.openlive.ui.activity.PlayBackActivity;
import io.iplay.openlive.ui.base.BaseFragment;
import io.iplay.openlive.utils.EventPush;
import io.iplay.openlive.utils.KConfig;
import io.iplay.openlive.utils.LogUtils;
import io.iplay.openlive.utils.ShareUtils;
import io.iplay.openlive.utils.Utils;
import io.iplay.openlive.utils.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class HuiWanFragment extends BaseFragment<FragmentHuiwanBinding> {

    /**
     * Serves both as the Umeng page name, so onPageStart and onPageEnd must use the same string,
     * and as the log tag.
     */
    private String TAG = "HuiWanFragment";
    private View headerView;
    private Banner banner;
    /**
     * Raw list of full banner image URLs as strings, in the same order as the banner response,
     * handed to Banner.setImages.
     */
    private List picDatas;
    /**
     * Filled from ShareUtils in initData; an empty value is treated as logged out by isBuy.
     */
    private String token;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_huiwan;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        // The loading state is cleared by goneNetStateView only when the class list arrives; any
        // failed request calls showError instead.
        showLoading();
        // initBanner must run first because it assigns headerView synchronously, and the
        // class-list response later adds that same view as the adapter header.
        initBanner();
        initData();
    }

    private void initBanner() {
        int width = ViewUtil.getScreenWidth(getActivity());
        //广告图片高度
        int height = (int) (width / 2.28);
        //头布局
        headerView = View.inflate(getContext(), R.layout.huiwan_head_view, null);
        banner = headerView.findViewById(R.id.banner);
        // The cast requires the banner's parent in huiwan_head_view to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        banner.setLayoutParams(layoutParams);
        picDatas = new ArrayList<>();


        RetrofitClient.getService()
                .getBanner("iplayabc")
                .compose(TransformUtils.<List<BannerBean>>defaultSchedulers())
                .subscribe(new BaseSubscriber<List<BannerBean>>() {
                    @Override
                    public void onNext(List<BannerBean> bannerBeens) {
                        super.onNext(bannerBeens);
                        // Cleared first so a repeated response replaces the list instead of
                        // appending to it.
                        picDatas.clear();
                        for (int i = 0; i < bannerBeens.size(); i++) {
                            // Each pic_url is appended to KConfig.getBaseUrl() to form the address
                            // Glide loads.
                            String picUrl = bannerBeens.get(i).getPic_url();
//                            整合完整的图片url
                            picDatas.add(KConfig.getBaseUrl() + picUrl);
                        }


                        // The click listener keeps this response's list, so a banner position maps
                        // to the same index that built picDatas.
                        bannerClick(bannerBeens);
                        banner.isAutoPlay(true);
                        //设置轮播时间
                        banner.setDelayTime(2000);
                        //设置指示器位置（当banner模式中有指示器时）
                        banner.setIndicatorGravity(6);
                        // Pictures are loaded through GlideImageLoader, and start shows the images
                        // from picDatas with auto-play switched every 2000 ms.
                        banner.setImages(picDatas).setImageLoader(new GlideImageLoader()).start();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showError();
                    }
                });


    }

    /**
     * Click priority: a non-empty web_url opens the web page. Otherwise a non-zero replay_id goes
     * through the purchase check, and otherwise a non-empty volume_path is sent as
     * BANNER_INDEX. With none of these set the click does nothing.
     */
    private void bannerClick(final List<BannerBean> bannerBeens) {
        //点击广告跳转
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position indexes the list captured for this response, which has the same
                // order as the displayed images.
                BannerBean data = bannerBeens.get(position);
                String webUrl = data.getWeb_url();
                int replayid = data.getReplay_id();
                String volume_path = data.getVolume_path();
                if (!TextUtils.isEmpty(webUrl)) {
                    Intent intent = new Intent(getContext(), BannerWebActivity.class);
                    intent.putExtra("bannerweb", webUrl);
                    getActivity().startActivity(intent);
                } else if (replayid != 0) {
                    int product_id = data.getProduct_id();
                    int pic_id = data.getPic_id();
                    // The banner's pic_id is passed on as the image id extra for playback.
                    isBuy(getContext(), product_id, replayid, pic_id);
                } else if (!TextUtils.isEmpty(volume_path)) {
                    EventPush.ins().send(EventCode.BANNER_INDEX, volume_path);
                }
            }
        });
    }

    private void initData() {


        // Read again on each load so a login or logout since the last resume is picked up; isBuy
        // uses this value.
        token = ShareUtils.getInstance().getString("token");


        // The star count is only requested with a stored token; without one the star background is
        // hidden.
        if (!TextUtils.isEmpty(token)) {
            RetrofitClient.getService().getPersonalInfo()
                    .compose(TransformUtils.<PersonalInfoBean>defaultSchedulers())
                    .subscribe(new Subscriber<PersonalInfoBean>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failure here also switches the page to the error state, even
                            // though the class list may still load.
                            showError();
                        }

                        @Override
                        public void onNext(PersonalInfoBean personalInfoBean) {
                            bindView.huiwanStarbg.setVisibility(View.VISIBLE);
                            // Appending "" turns the star value into a string for setText.
                            bindView.huiwanStarnum.setText(personalInfoBean.getStar() + "");

                        }
                    });
        } else {
            bindView.huiwanStarbg.setVisibility(View.GONE);
        }

        RetrofitClient.getService()
                .getNewClass("iplayabc")
                .compose(TransformUtils.<List<NewClassBean>>defaultSchedulers())
                .subscribe(new BaseSubscriber<List<NewClassBean>>() {
                    @Override
                    public void onNext(final List<NewClassBean> newClassBeens) {
                        super.onNext(newClassBeens);
                        // A new adapter is built on each response, and the headerView from
                        // initBanner becomes its first row.
                        HuiWanrvAdapter adapter = new HuiWanrvAdapter(R.layout.adapter_huiwan_rv, newClassBeens);
                        adapter.addHeaderView(headerView);
                        bindView.huiwanRv.setLayoutManager(new LinearLayoutManager(getContext()));
                        bindView.huiwanRv.setAdapter(adapter);
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // The position indexes newClassBeens from this response. The class
                                // id is passed as the replay id and h_res_id as the image id.
                                NewClassBean newClassBeen = newClassBeens.get(position);
                                isBuy(getContext(), newClassBeen.getProduct_id(), newClassBeen.getId(), newClassBeen.getH_res_id());
                            }
                        });
                        // The network-state view is hidden only after the list has been bound
                        // successfully.
                        goneNetStateView();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showError();
                    }
                });
    }


    @Override
    protected void reloadNet() {
        // Retry reruns both loads in the same order as onResume, so the header exists before the
        // list is bound.
        super.reloadNet();
        initBanner();
        initData();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        LogUtils.i(TAG, "onPause");
        // Auto-play is stopped while paused; the next onResume builds a new banner and starts it
        // again once pictures arrive.
        banner.stopAutoPlay();
    }

    //加载图片
    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // path is one of the full URL strings from picDatas, loaded by Glide into the banner's
            // ImageView.
            Glide.with(context).load(path).into(imageView);

        }
    }

    /**
     * Without a token it opens LoginActivity. A productId of zero or below skips the server query
     * and opens PlayBackActivity with replayId and imgurl_id. Otherwise the purchase answer
     * decides between playback and CourseDetailActivity.
     */
    public void isBuy(final Context context, final int productId, final int replayId, final int imgurl_id) {

        if (TextUtils.isEmpty(token)) {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        } else {
            if (productId > 0) {
                RetrofitClient.getService()
                        .isBuyLesson(replayId + "")
                        .compose(TransformUtils.<ProductBuyBean>defaultSchedulers())
                        .subscribe(new BaseSubscriber<ProductBuyBean>() {
                            @Override
                            public void onNext(ProductBuyBean productBuyBean) {
                                boolean buy = productBuyBean.isBuy();
                                // Bought lessons open playback with the same extras as the free
                                // case below.
                                if (buy == true) {
                                    Intent intent = new Intent(context, PlayBackActivity.class);
                                    intent.putExtra("playback_id", replayId);
                                    intent.putExtra("imgUrl", imgurl_id);
                                    context.startActivity(intent);
                                } else {
                                    // Shows a "course not purchased yet" toast, then opens the
                                    // course detail page with productId passed as a string under
                                    // "id".
                                    Utils.showShort(context, "尚未购买此课程");
                                    Intent intent = new Intent(context, CourseDetailActivity.class);
                                    intent.putExtra("id", productId + "");
                                    context.startActivity(intent);
                                }

                            }
                        });
            } else {
                Intent intent = new Intent(context, PlayBackActivity.class);
                intent.putExtra("playback_id", replayId);
                intent.putExtra("imgUrl", imgurl_id);
                context.startActivity(intent);
            }
        }
    }

}
