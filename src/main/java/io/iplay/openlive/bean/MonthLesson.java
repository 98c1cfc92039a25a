/*
 * Groups a month number with a list of PresentImpl items, and is PresentImpl itself, so a grouped
 * month can sit in the same list as single lessons and get its own item type from the factory.
 */
package io.iplay.openlive.bean;

import io.iplay.openlive.presenter.PresentImpl;
import io.iplay.openlive.presenter.TypeFactoryImpl;

import java.util.List;

public class MonthLesson<T extends PresentImpl> implements PresentImpl {
    private int month;
    private List<T> lessons;

    /**
     * 做数据包装
     */
    public MonthLesson(int month, List<T> lessons) {
        // Keeps the caller's list reference as passed, so later changes to that list show up here;
        // a null list stays null.
        this.month = month;
        this.lessons = lessons;
    }

    public MonthLesson() {

    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public List<T> getLessons() {
        return lessons;
    }

    public void setLessons(List<T> lessons) {
        this.lessons = lessons;
    }

    @Override
    public String toString() {
        return "MonthLesson{" +
                "month=" + month +
                ", lessons=" + lessons +
                '}';
    }

    @Override
    public int itemType(TypeFactoryImpl typeFactory) {
        return typeFactory.type(this);
    }
}
