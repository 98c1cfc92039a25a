/*
 * Section list entry built on SectionEntity: either a header carrying a title string, or an item
 * wrapping one WorkItemBean.
 */
package io.iplay.openlive.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class MyWorkBean extends SectionEntity<WorkItemBean> {

    public MyWorkBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public MyWorkBean(WorkItemBean mworkItemBean) {
        super(mworkItemBean);
    }

}
