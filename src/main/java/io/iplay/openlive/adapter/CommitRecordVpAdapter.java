/*
 * Supplies a ViewPager with one freshly inflated page per picture URL. The page count comes from
 * picurls, so texts must hold at least as many entries, or texts.get throws. Pages are never
 * recycled: instantiateItem inflates anew and adds the view to the container, destroyItem removes
 * that same view, and isViewFromObject matches the two by identity.
 */
package io.iplay.openlive.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;

import io.iplay.openlive.R;
import io.iplay.openlive.utils.KConfig;

import java.util.List;

/**
 * Read-only homework pages (recordvp layout): picture, sentence and "n/total". The sample-audio
 * area is not wired here; the screens play the recordings themselves.
 */
public class CommitRecordVpAdapter extends PagerAdapter {
    private Context context;
    private List<String> picurls;
    private List<String> texts;

    public CommitRecordVpAdapter(Context context, List<String> picurls, List<String> texts) {
        this.context = context;
        this.picurls = picurls;
        this.texts = texts;
    }

    @Override
    public int getCount() {
        return picurls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent and attached below. The counter uses the zero-based position
        // plus one, so position 0 of 4 pages reads 1/4.
        View view = View.inflate(context, R.layout.recordvp, null);
        // GIF pictures animate, as on the recording pages.
        ((SimpleDraweeView) view.findViewById(R.id.recordvp_iv)).setController(Fresco.newDraweeControllerBuilder()
                .setUri(KConfig.getBaseUrl() + picurls.get(position)).setAutoPlayAnimations(true).build());
        ((TextView) view.findViewById(R.id.recordvp_title)).setText(texts.get(position));
        ((TextView) view.findViewById(R.id.recordvp_which_tx)).setText(position + 1 + "/" + picurls.size());
        // The view is both added to the pager and returned as the page key, which is why
        // isViewFromObject can compare by identity.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
