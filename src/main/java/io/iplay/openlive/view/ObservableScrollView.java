/*
 * A ScrollView subclass with only the two standard constructors, so it acts as a plain ScrollView
 * in code and in layouts.
 */
package io.iplay.openlive.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The detail pages' scroll container (nothing observes it yet).
 */
public class ObservableScrollView extends ScrollView {

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
