/*
 * Groups the homeworks of one lesson under the lesson's name. Fields are filled from JSON and read
 * only through getters.
 */
package io.iplay.openlive.bean;

import java.util.List;

/**
 * One lesson's homework list; the screens mark its last item, so homeworks must not be empty.
 */
public class AllWorkBean {
    private String lesson_name;
    private List<WorkItemBean> homeworks;

    public String getLesson_name() {
        return lesson_name;
    }

    public List<WorkItemBean> getHomeworks() {
        return homeworks;
    }
}
