/*
 * Read-only holder filled from JSON; title stays null when the reply omits it.
 */
package io.iplay.openlive.bean;

/**
 * One homework's title.
 */
public class LessonItemBean {
    private String title;

    public String getTitle() {
        return title;
    }
}
