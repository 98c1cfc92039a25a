// Working replacement of com.chad.library.adapter.base.BaseSectionQuickAdapter: a BaseQuickAdapter
// whose header entries (isHeader) use a second layout, filled by convertHead().
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public abstract class BaseSectionQuickAdapter<T extends SectionEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private static final int SECTION_HEADER_VIEW = 0x444;
    protected int mSectionHeadResId;

    public BaseSectionQuickAdapter(int layoutResId, int sectionHeadResId, List<T> data) {
        super(layoutResId, data);
        mSectionHeadResId = sectionHeadResId;
    }

    /** Fills one section header row from its entry. */
    protected abstract void convertHead(K helper, T item);

    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position).isHeader ? SECTION_HEADER_VIEW : 0;
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType != SECTION_HEADER_VIEW) {
            return super.onCreateDefViewHolder(parent, viewType);
        }
        return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(mSectionHeadResId, parent, false));
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == SECTION_HEADER_VIEW) {
            // Unlike the library's adapter, which first calls setFullSpan so a header row spans
            // every column of a staggered grid, this stub only fills the header row.
            convertHead(holder, mData.get(position - getHeaderLayoutCount()));
        } else {
            super.onBindViewHolder(holder, position);
        }
    }
}
