/*
 * Maps list item classes to view types and builds the matching holders. Playback lessons and
 * footers use their own layout resource ids as view types, while LessonBean and MonthLesson get 0.
 */
package io.iplay.openlive.presenter;

import android.view.View;

import io.iplay.openlive.R;
import io.iplay.openlive.bean.Footer;
import io.iplay.openlive.bean.LessonBean;
import io.iplay.openlive.bean.MonthLesson;
import io.iplay.openlive.bean.PlayBackLesson;
import io.iplay.openlive.holder.FooterHolder;
import io.iplay.openlive.holder.PlayBackItemHolder;
import io.iplay.openlive.ui.base.BaseRecyclerAdapter;
import io.iplay.openlive.ui.base.BaseRecyclerHolder;

public class TypeFactoryList implements TypeFactoryImpl {
    /**
     * The layout ids double as the view-type values that create switches on.
     */
    private static final int PLAY_BACK_ITEM = R.layout.play_back_item;
    private static final int FOOTER_ITEM = R.layout.footer_item;

    @Override
    public int type(LessonBean lessonBean) {
        return 0;
    }

    @Override
    public int type(PlayBackLesson playBackLesson) {
        return PLAY_BACK_ITEM;
    }

    @Override
    public int type(Footer footer) {
        return FOOTER_ITEM;
    }

    @Override
    public int type(MonthLesson monthLesson) {
        return 0;
    }

    @Override
    public BaseRecyclerHolder create(int viewType, View itemView, BaseRecyclerAdapter baseRecyclerAdapter) {
        // Any other type, including the 0 returned for LessonBean and MonthLesson, leaves holder
        // null.
        BaseRecyclerHolder holder = null;
        switch (viewType) {
            case PLAY_BACK_ITEM:
                holder = new PlayBackItemHolder(itemView, baseRecyclerAdapter);
                break;
            case FOOTER_ITEM:
                holder = new FooterHolder(itemView,baseRecyclerAdapter);
                break;
        }
        return holder;
    }
}
