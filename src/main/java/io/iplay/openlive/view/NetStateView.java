/*
 * A frame layout that inflates three overlay panels for loading, error and empty states and
 * switches between them. notifyDataChanged makes one panel visible and hides the other two. A host
 * can attach its own reload action to the retry view.
 */
package io.iplay.openlive.view;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.iplay.openlive.R;

public class NetStateView extends FrameLayout {
    public NetStateView(@NonNull Context context) {
        super(context);
        initializeView(context);
    }

    public NetStateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initializeView(context);
    }

    public NetStateView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView(context);
    }

    private RelativeLayout error;
    private RelativeLayout loading;
    private RelativeLayout empty;
    private View mRootView;
    private TextView retry;

    /**
     * Inflating with this view as the root attaches the panels directly to it. Every constructor
     * calls this method, so the panel fields are set before any public method runs.
     */
    private void initializeView(Context context) {
        mRootView = LayoutInflater.from(context).inflate(R.layout.netstateview, this);
        error = mRootView.findViewById(R.id.error);
        loading = mRootView.findViewById(R.id.loading);
        empty = mRootView.findViewById(R.id.empty);
        retry = mRootView.findViewById(R.id.retry);
    }

    /**
     * A second call replaces the earlier listener, because a view holds only one click listener.
     */
    public void setOnreloadClickListener(OnClickListener onreload) {
        retry.setOnClickListener(onreload);
    }
    public enum State{
        loading,error,empty
    }
    private State state;
    /**
     * Each case sets all three panels, so the result does not depend on the previous state.
     * Passing null throws a NullPointerException from the switch.
     */
    public void notifyDataChanged(State state){
        this.state=state;
        switch (state){
            case loading:
                loading.setVisibility(VISIBLE);
                error.setVisibility(GONE);
                empty.setVisibility(GONE);
                break;
            case error:
                error.setVisibility(VISIBLE);
                loading.setVisibility(GONE);
                empty.setVisibility(GONE);
                break;
            case empty:
                empty.setVisibility(VISIBLE);
                loading.setVisibility(GONE);
                error.setVisibility(GONE);
                break;
        }
    }


}
