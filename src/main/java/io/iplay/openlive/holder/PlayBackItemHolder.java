/*
 * Row holder for playback lessons: setUp gives each row's binding its lesson and this holder's
 * click handler, and the handler opens the playback page for the item the binding passes back on a
 * tap.
 */
package io.iplay.openlive.holder;

import android.view.View;

import io.iplay.openlive.bean.PlayBackLesson;
import io.iplay.openlive.databinding.PlayBackItemBinding;
import io.iplay.openlive.presenter.PresentImpl;
import io.iplay.openlive.presenter.PresenterClick;
import io.iplay.openlive.ui.base.BaseRecyclerAdapter;
import io.iplay.openlive.ui.base.BaseRecyclerHolder;
import io.iplay.openlive.utils.JumperUtils;

public class PlayBackItemHolder extends BaseRecyclerHolder<PlayBackLesson,PlayBackItemBinding> {

    private PresenterClick click=new PresenterClick() {
        @Override
        public void click(PresentImpl present) {
            super.click(present);
            // Assumes the clicked item is a PlayBackLesson; any other PresentImpl fails this cast.
            PlayBackLesson hack=(PlayBackLesson)present;
            JumperUtils.showPlaybackPage(mCtx,hack);
        }
    };
    public PlayBackItemHolder(View itemView, BaseRecyclerAdapter baseRecyclerAdapter) {
        super(itemView, baseRecyclerAdapter);
    }

    @Override
    public void setUp(PlayBackLesson model, int position) {
        bindView.setLesson(model);
        bindView.setPresenter(click);
    }
}
