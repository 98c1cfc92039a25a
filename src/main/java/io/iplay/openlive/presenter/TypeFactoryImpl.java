/*
 * Double dispatch for lists: each item class has its own type overload that returns a view type,
 * and create builds the holder for that type, tied to its adapter.
 */
package io.iplay.openlive.presenter;

import android.view.View;

import io.iplay.openlive.bean.Footer;
import io.iplay.openlive.bean.LessonBean;
import io.iplay.openlive.bean.MonthLesson;
import io.iplay.openlive.bean.PlayBackLesson;
import io.iplay.openlive.ui.base.BaseRecyclerAdapter;
import io.iplay.openlive.ui.base.BaseRecyclerHolder;

public interface TypeFactoryImpl {
int type(LessonBean lessonBean);
int type(PlayBackLesson playBackLesson);
int type(Footer footer);
int type(MonthLesson monthLesson);
BaseRecyclerHolder create(int viewType, View itemView, BaseRecyclerAdapter baseRecyclerAdapter);
}
