/*
 * Shows a paged list of playback lessons through RefreshListManager, 20 per page. The manager
 * calls refreshTop on pull-to-refresh, refreshBottom to load more and error on failure. The first
 * page is reloaded on creation, when the fragment is shown again, and on resume while it is
 * visible. Page start and end are reported to MobclickAgent.
 */
package io.iplay.openlive.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.umeng.analytics.MobclickAgent;

import io.iplay.openlive.R;
import io.iplay.openlive.bean.PlayBackLesson;
import io.iplay.openlive.databinding.FPlaybackBinding;
import io.iplay.openlive.http.retrofit.RetrofitClient;
import io.iplay.openlive.presenter.recycler.RefreshListManager;
import io.iplay.openlive.ui.base.BaseFragment;

/**
 * 回看课程fragment
 */

public class PlaybackFragment extends BaseFragment<FPlaybackBinding> implements RefreshListManager.RefreshListListener {
    private RefreshListManager<PlayBackLesson> listManager;
    /**
     * Offsets for the next page request; refreshBottom derives them from the manager's current
     * start.
     */
    private int start = 0, last = 0;

    @Override
    protected int getLayoutRes() {
        return R.layout.f_playback;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listManager = new RefreshListManager<PlayBackLesson>(bindView.swipeLayout, bindView.recyclerview, getActivity(), 1)
                .setRefresh()
                .setLoadRefresh();
        listManager.setListener(this);
        // The first page is requested as offsets 0 to 20.
        listManager.loadTop(RetrofitClient.getService().getPlayBack(0, 20));
    }


    @Override
    public void refreshTop() {
        // The list shows again; a failed reload brings the empty state back through error().
        goneNetStateView();
        listManager.loadTop(RetrofitClient.getService().getPlayBack(0, 20));
        start = 0;
    }

    @Override
    public void refreshBottom() {
        start = listManager.getStart();
        // For example, getStart returning 40 requests getPlayBack(40, 60).
        last = start + 20;
        listManager.loadBottom(RetrofitClient.getService().getPlayBack(start, last));
        start = 0;
    }

    @Override
    public void error() {
        // A failure clears the rows so only the empty state is left.
        listManager.clear();
        showEmpty();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide transactions do not trigger onResume, so the list is reloaded here when
        // the fragment becomes visible again.
        if (!hidden) {
            listManager.loadTop(RetrofitClient.getService().getPlayBack(0, 20));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("PlaybackFragment");
        // A hidden fragment is not reloaded on resume; it reloads through onHiddenChanged when
        // shown.
        if (isVisible()) {
            listManager.loadTop(RetrofitClient.getService().getPlayBack(0, 20));
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PlaybackFragment");
    }
}
