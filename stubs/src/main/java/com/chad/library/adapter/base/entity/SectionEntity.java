// Working replacement of com.chad.library.adapter.base.entity.SectionEntity: one row of a
// BaseSectionQuickAdapter, either a section header (header text) or an item (t).
package com.chad.library.adapter.base.entity;

public abstract class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    /** An item row. */
    public SectionEntity(T t) {
        this.t = t;
    }
}
