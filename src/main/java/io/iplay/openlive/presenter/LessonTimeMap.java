/*
 * RxJava mapping step that replaces each lesson's start-time field, a millisecond count, with
 * display text. It chooses a today, tomorrow or plain date format by comparing the value in
 * seconds against three ViewUtil bounds. Beans are changed in place and collected into a new list
 * in input order.
 */
package io.iplay.openlive.presenter;

import io.iplay.openlive.bean.LessonBean;
import io.iplay.openlive.utils.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public class LessonTimeMap implements Func1<List<LessonBean>, List<LessonBean>> {
    @Override
    public List<LessonBean> call(List<LessonBean> s) {
        List<LessonBean> lists = new ArrayList<>();
        long today = ViewUtil.getTime();
        long todayEnd = ViewUtil.getToday24();
        long tommrowEnd = ViewUtil.getToday48();

        for (LessonBean lessonBean : s) {

            // Parsed as a decimal millisecond count and truncated to seconds, so "5999" gives 5.
            // Non-numeric text throws NumberFormatException, so beans that were already rewritten
            // cannot be mapped again.
            long time = Long.valueOf(lessonBean.getStart_time_int()) / 1000;
            if (time > today) {
                if (time < todayEnd) {
                    lessonBean.setStart_time_int(ViewUtil.getTodayString(time));

                } else if (time >= todayEnd && time < tommrowEnd) {

                    lessonBean.setStart_time_int(ViewUtil.getTommrowString(time));
                } else if (time >= tommrowEnd) {

                    lessonBean.setStart_time_int(ViewUtil.getdate(time));
                }
            } else {

                // Times at or before today use the plain date format.
                lessonBean.setStart_time_int(ViewUtil.getdate(time));
            }
            lists.add(lessonBean);
        }

        return lists;
    }
}
