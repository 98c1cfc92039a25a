/*
 * Builds three homework list fragments and their tab titles in matching order, hands both lists to
 * a pager adapter, and ties the tab strip to that pager. When a new intent carries the update
 * flag, the whole activity is recreated rather than each list being refreshed, so all three
 * fragments reload. Page analytics follow resume and pause.
 */
package io.iplay.openlive.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.umeng.analytics.MobclickAgent;

import io.iplay.openlive.R;
import io.iplay.openlive.adapter.NewPlaybackAdapter;
import io.iplay.openlive.ui.fragment.CommitWorkFragment;
import io.iplay.openlive.ui.fragment.NewWorkFragment;
import io.iplay.openlive.ui.fragment.ReplyWorkFragment;

import java.util.ArrayList;

/**
 * 我的作业: new, submitted and evaluated homework, one tab each. The lists find their views
 * through this activity, so their ids are unique here.
 */
public class MyWorkActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_mywork);
        // Fragments and titles are paired by index: position 0 is new, 1 is submitted and 2 is
        // evaluated. Adding a tab means adding to both lists at the same position.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new NewWorkFragment());
        fragments.add(new CommitWorkFragment());
        fragments.add(new ReplyWorkFragment());
        ArrayList<String> titles = new ArrayList<>();
        titles.add("新作业");
        titles.add("已提交");
        titles.add("已点评");
        ViewPager vp = findViewById(R.id.mywork_vp);
        vp.setAdapter(new NewPlaybackAdapter(getSupportFragmentManager(), fragments, titles));
        ((SlidingTabLayout) findViewById(R.id.mywork_tab)).setViewPager(vp);
    }

    /**
     * CommitedActivity comes back here with "updata" after a homework changed: the lists are
     * built again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // recreate rebuilds the activity and its three fragments; an intent without the extra
        // changes nothing.
        if (intent.hasExtra("updata")) {
            recreate();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MyWorkActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MyWorkActivity");
        MobclickAgent.onPause(this);
    }
}
