/*
 * Pages a set of recording prompts in a ViewPager, each page showing an image loaded with Fresco,
 * a title and a "current/total" counter. instantiateItem builds a fresh page for each position,
 * and setPrimaryItem rewires the play and stop controls of whichever page the pager makes current.
 * Starting playback is passed to the host's OnItemClickListener together with the stop view, while
 * stopping goes straight to the shared AudioPlayManager. setClickable lets the host block new
 * playback requests without touching the pages.
 */
package io.iplay.openlive.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import io.iplay.openlive.R;
import io.iplay.openlive.recordutils.AudioPlayManager;
import io.iplay.openlive.utils.KConfig;
import io.iplay.openlive.utils.LogUtils;

import java.util.List;

public class RecordVpAdapter extends PagerAdapter {

    private static final String TAG = "RecordVpAdapter";
    private List<String> picurls;
    private List<String> titles;
    private Context context;
    private List<String> fanyinUrls;
    private OnItemClickListener onItemClickListener;
    private View mCurrentView;
    private boolean isClick = true;
    private AudioPlayManager mAudioPlayManager;
    private View view;// 视图

    public RecordVpAdapter(Context context, List<String> picurls, List<String> titles, List<String> fanyinUrls,
                           AudioPlayManager mAudioPlayManager){
        this.context = context;
        this.picurls = picurls;
        this.titles = titles;
        this.fanyinUrls = fanyinUrls;
        this.mAudioPlayManager = mAudioPlayManager;
    }

    @Override
    public int getCount() {
        // The page count comes from picurls alone, so titles must have at least as many entries or
        // initView fails with an index error.
        return picurls.size();
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are their own keys, because instantiateItem returns the inflated view itself.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new page is inflated every time; no page views are reused.
        view = View.inflate(context, R.layout.recordvp, null);
        initView(view,position);
        ((ViewPager) container).addView(view, 0);
        return view;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, final int position, Object object) {
        // ViewPager calls this whenever it settles on a current page, and may call it again for
        // the same page, so listeners are reset on each call and capture the current position.
        mCurrentView = (View) object;
         RelativeLayout fanyinStart = mCurrentView.findViewById(R.id.recordvp_play_fanyin);

        final LinearLayout fanyinStop = mCurrentView.findViewById(R.id.recordvp_play_fanyin_stop);

        fanyinStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stopping ends playback on the shared manager and hides the stop control for this
                // page.
                mAudioPlayManager.stopPlay();
                fanyinStop.setVisibility(View.GONE);
            }
        });
        fanyinStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i(TAG, "onClick= " + isClick);
                // The host listener runs only while isClick is true; setOnItemClickListener must
                // be called before the user taps play.
                if (isClick) {
                    onItemClickListener.ItemClickListener(v, position,fanyinStop);
                }
            }
        });
    }


    /**
     * Returns the page last passed to setPrimaryItem, or null before the pager has chosen one.
     */
    public View getPrimaryItem() {
        return mCurrentView;
    }

    private void initView(View view, int position) {


        SimpleDraweeView imageView = view.findViewById(R.id.recordvp_iv);
        TextView title = view.findViewById(R.id.recordvp_title);
        TextView whichRecord = view.findViewById(R.id.recordvp_which_tx);
        title.setText(titles.get(position));
        // Positions are zero-based, so the third of five pages reads "3/5".
        whichRecord.setText(position + 1 + "/" + picurls.size());
        //Fresco框架加载图片
        DraweeController draweeController =
                Fresco.newDraweeControllerBuilder()
                        .setUri(Uri.parse(KConfig.getBaseUrl() + picurls.get(position)))//设置uri
                        .setAutoPlayAnimations(true)
                        .build();
        LogUtils.i("qqqqqqqqq", KConfig.getBaseUrl() + picurls.get(position));
        imageView.setController(draweeController);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setClickable(boolean isClick) {
        this.isClick = isClick;
    }

    public interface OnItemClickListener {
        /**
         * The host receives the stop view so it can show it when playback starts, since only this
         * adapter's stop listener hides it again.
         */
        void ItemClickListener(View v, int position,View fanyinStopView);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }
}
