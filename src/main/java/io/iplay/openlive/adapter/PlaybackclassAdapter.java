/*
 * Only reorders the constructor arguments; paging and titles come unchanged from
 * NewPlaybackAdapter.
 */
package io.iplay.openlive.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

/**
 * One page per child volume; the same pager as NewPlaybackAdapter, taking the titles first.
 */
public class PlaybackclassAdapter extends NewPlaybackAdapter {

    public PlaybackclassAdapter(FragmentManager fm, ArrayList<String> titles, ArrayList<Fragment> fragments) {
        // The parent takes fragments before titles.
        super(fm, fragments, titles);
    }
}
