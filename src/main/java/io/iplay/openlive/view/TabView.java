/*
 * A tab view tied by its position attribute to one fragment in a shared list. A click shows that
 * fragment in R.id.main_container and moves the highlight to this tab. Highlighting works by
 * toggling the selected flag of the tab's image and text views. Every tab needs the same fragment
 * list, tab list, fragment manager and current fragment before clicks arrive, because the click
 * handler reads all of them.
 */
package io.iplay.openlive.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import io.iplay.openlive.R;
import io.iplay.openlive.databinding.TabViewBinding;
import io.iplay.openlive.presenter.PresenterClick;
import io.iplay.openlive.ui.activity.MainActivity;
import io.iplay.openlive.ui.base.BaseFragment;

import java.util.List;

public class TabView extends RelativeLayout {


    private LayoutInflater inflate;
    private TabViewBinding bindview;
    private String text;
    private Drawable image;
    private boolean selected;
    private int position;

    public TabView(Context context) {
        this(context, null);
        // Only this constructor stores the context field. The other two constructors leave it
        // null.
        this.context = context;
    }

    public TabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this with attach set to true puts the inflated tab layout inside this
        // RelativeLayout.
        bindview = DataBindingUtil.inflate(inflate, R.layout.tab_view, this, true);
        // The styleable's attributes: text, image, selected (default false) and position (default
        // 0). The array is recycled once all four are read.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TabView);
        text = array.getString(R.styleable.TabView_text);
        image = array.getDrawable(R.styleable.TabView_image);
        selected = array.getBoolean(R.styleable.TabView_selected, false);
        position = array.getInteger(R.styleable.TabView_position, 0);
        array.recycle();
        bindview.image.setSelected(selected);
        bindview.text.setSelected(selected);
        bindview.image.setImageDrawable(image);
        bindview.text.setText(text);
        // Field initializers run right after super() returns, so click is already assigned when it
        // is bound here.
        bindview.setPresenter(click);
    }


    private Context context;

    private BaseFragment currentFragment;
    private List<BaseFragment> fragments;
    private List<TabView> tabViews;

    private PresenterClick click = new PresenterClick() {
        @Override
        public void click() {
            // position indexes the shared list: position 2 picks the third fragment, so it must be
            // less than the list's size.
            BaseFragment fragment = fragments.get(position);
            MainActivity activity = (MainActivity) currentFragment.getActivity();

            if (currentFragment != fragment) {
                FragmentTransaction fragmentTransaction=manager.beginTransaction();
                // A fragment that is already added is only swapped by hiding and showing. A new
                // one is first added to the container in the same transaction.
                if (fragment.isAdded())
                    fragmentTransaction.hide(currentFragment).show(fragment).commit();
                else
                    fragmentTransaction.add(R.id.main_container, fragment).hide(currentFragment).show(fragment).commit();
                // Every tab must learn the new current fragment, otherwise the next click would
                // hide the wrong one.
                resetCurrentFragment(fragment);
            }
            // The tab index is pushed on every click, including a click on the tab that is already
            // current. A fragment added just now is not attached yet, so the activity is the one
            // fetched from the current fragment before the commit.
            activity.pushTabIndex(position);
        }
    };
    private FragmentManager manager;

    /**
     * All tabs, this one included, get the new current fragment and lose their highlight. Only
     * afterwards is this tab re-highlighted, so it ends up as the only selected tab. If tabViews
     * does not contain this tab, its own currentFragment is not updated.
     */
    public void resetCurrentFragment(BaseFragment currentFragment) {
        for (TabView tabView : tabViews) {
            tabView.setCurrentFragment(currentFragment);
            tabView.setNoaml();
        }
        bindview.image.setSelected(true);
        bindview.text.setSelected(true);
    }

    /**
     * Glide loads the image asynchronously and replaces the drawable set from the attributes once
     * it arrives.
     */
    public void setImageUrl(Context context, String url) {
        Glide.with(context).load(url).into(bindview.image);
    }

    public void setImageRes(int res) {
        bindview.image.setImageResource(res);
    }


    public void setFragments(List<BaseFragment> fragments) {
        this.fragments = fragments;
    }

    public void setCurrentFragment(BaseFragment currentFragment) {
        this.currentFragment = currentFragment;
    }

    public void setTabViews(List<TabView> tabViews) {
        this.tabViews = tabViews;
    }

    public void setManager(FragmentManager manager) {
        this.manager = manager;
    }

    /**
     * Clears the highlight on both views. resetCurrentFragment calls it on every tab.
     */
    public void setNoaml() {
        bindview.image.setSelected(false);
        bindview.text.setSelected(false);
    }
}
