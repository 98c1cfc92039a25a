/*
 * Hosts the class lessons for one course entry passed in through getInstance. With no children,
 * one PlaybackClassChildFragment for the course's own id goes straight into a container, and the
 * tab strip and pager are hidden. Otherwise there is one child fragment per child, titled by its
 * name, in a ViewPager linked to the tab strip. A SECOND_INDEX event switches the pager to a given
 * page.
 */
package io.iplay.openlive.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import io.iplay.openlive.R;
import io.iplay.openlive.adapter.PlaybackclassAdapter;
import io.iplay.openlive.bean.AllCoursesBean;
import io.iplay.openlive.bean.EventMessage;
import io.iplay.openlive.common.EventCode;
import io.iplay.openlive.databinding.FPlaybackclassBinding;
import io.iplay.openlive.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class PlaybackClassFragment extends BaseFragment<FPlaybackclassBinding> {
    private static String TAG = "PlaybackClassFragment";
    private PlaybackclassAdapter adapter;
    private PlaybackClassChildFragment fragment;
    /**
     * Set only by getInstance and not stored in arguments, so a fragment recreated by the system
     * has null here and initData adds nothing.
     */
    private AllCoursesBean mdatas;
    private List<AllCoursesBean.ChildrenBean> children;

    public static PlaybackClassFragment getInstance(AllCoursesBean allCoursesBean) {
        PlaybackClassFragment fragment = new PlaybackClassFragment();
        fragment.mdatas = allCoursesBean;
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.f_playbackclass;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    @Override
    protected void upData(EventMessage event) {
        super.upData(event);
        // SECOND_INDEX carries a boxed Integer page index that selects the tab.
        if (event.getMsgId() == EventCode.SECOND_INDEX) {
            // The index must be within the pager's page count; it only has an effect when the
            // pager is in use.
            int index = (Integer) event.getObject();
            bindView.playbackclassVp.setCurrentItem(index);
        }

    }

    private void initData() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<String> mTitles = new ArrayList<>();
        if (mdatas != null) {
            children = mdatas.getChildren();
            // getChildren must not return null; an empty list selects single-fragment mode.
            if (children.size() == 0) {
                int id = mdatas.getId();
                bindView.playbackclassTab.setVisibility(View.GONE);
                bindView.playbackclassVp.setVisibility(View.GONE);
                fragment = PlaybackClassChildFragment.getInstance(id);
                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                // The single child fragment goes into R.id.playbackclass_fragment instead of the
                // hidden pager.
                ft.add(R.id.playbackclass_fragment, fragment);
                ft.commit();
            } else {
                for (int i = 0; i < children.size(); i++) {
                    int id = children.get(i).getId();
                    mTitles.add(children.get(i).getName());
                    // Pages follow the order of children, so SECOND_INDEX value i selects the i-th
                    // child's lessons.
                    fragments.add(PlaybackClassChildFragment.getInstance(id));
                }
                adapter = new PlaybackclassAdapter(getChildFragmentManager(), mTitles, fragments);
                bindView.playbackclassVp.setAdapter(adapter);
                bindView.playbackclassTab.setViewPager(bindView.playbackclassVp);
            }
        }
    }
}
