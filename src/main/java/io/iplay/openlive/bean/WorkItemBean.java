/*
 * Server fields are read-only. setBg is the one writable field, and because it is transient it is
 * never read from or written to JSON, so every fresh parse starts it as false. NewWorkAdapter
 * draws the group's bottom line when it is set.
 */
package io.iplay.openlive.bean;

/**
 * One homework of a lesson. setBg is set on the client for the last item of each lesson.
 */
public class WorkItemBean {
    private int id;
    private int lesson_id;
    private int homework_question_id;
    private String title;
    private transient boolean setBg;

    public int getId() {
        return id;
    }

    public int getLesson_id() {
        return lesson_id;
    }

    public int getHomework_question_id() {
        return homework_question_id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSetBg() {
        return setBg;
    }

    public void setSetBg(boolean setBg) {
        this.setBg = setBg;
    }
}
