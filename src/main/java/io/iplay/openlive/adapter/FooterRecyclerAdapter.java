/*
 * Keeps one Footer object in the base adapter's mData, after the data rows. addFooter moves it to
 * the end, addlesson inserts before it, and getSize counts rows without it. Footer state changes
 * go through the observable Footer itself, so setFooter needs no adapter notify.
 */
package io.iplay.openlive.adapter;

import android.content.Context;

import io.iplay.openlive.bean.Footer;
import io.iplay.openlive.bean.PlayBackLesson;
import io.iplay.openlive.presenter.PresentImpl;
import io.iplay.openlive.ui.base.BaseRecyclerAdapter;

import java.util.List;

/**
 * Data rows followed by at most one footer row, whose state (loading, message or hidden) is changed
 * through setFooter.
 */
public class FooterRecyclerAdapter<T extends PresentImpl> extends BaseRecyclerAdapter {
    /**
     * A single instance per adapter. Because remove in addFooter finds this very object, a second
     * footer row never appears.
     */
    private Footer footer = new Footer();

    public FooterRecyclerAdapter(Context context) {
        super(context);
        footer.setMsg("上拉加载更多");
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces all rows, the footer included, with list.
     */
    public void addData(List<T> list) {
        // This also drops the footer, so addFooter must be called again for the footer to show.
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends one row before the footer. A lesson shows its month header only when no earlier row
     * has the same month, as loadTop decides for the first page.
     */
    public void addlesson(T t) {
        // When the footer is present, getSize equals the footer's index, so inserting there keeps
        // the footer last. Without a footer the row is appended.
        int position = getSize();
        if (t instanceof PlayBackLesson) {
            ((PlayBackLesson) t).setShow(!mData.subList(0, position).contains(t));
        }
        mData.add(position, t);
        notifyItemInserted(position);
    }

    public void addFooter() {
        mData.remove(footer);
        mData.add(footer);
        notifyDataSetChanged();
    }

    /**
     * 0 shows the progress bar, 3 hides the footer row, other values show the message only.
     */
    public void setFooter(int footId) {
        footer.setFootId(footId);
    }

    /**
     * The number of data rows, without the footer.
     */
    public int getSize() {
        // For example, with 10 lessons plus the footer, mData holds 11 entries and this returns
        // 10.
        return mData.contains(footer) ? mData.size() - 1 : mData.size();
    }
}
