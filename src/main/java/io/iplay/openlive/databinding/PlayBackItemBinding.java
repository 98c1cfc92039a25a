/*
 * Binds one PlayBackLesson row: the lesson's fields fill the row's texts and images and set its
 * visibility, and a click on one text view is passed to a PresenterClick together with the current
 * lesson. setLesson registers the lesson as observable. A new lesson, a new presenter or a lesson
 * property change raises bits in mDirtyFlags and requests a rebind, and executeBindings snapshots
 * the bits and updates only the views they cover. Bit 0x1 means the whole lesson changed, 0x2 the
 * presenter, 0x8 a single lesson property, and 0x10 a full invalidation. The click path reads the
 * fields at click time and does not depend on a binding pass.
 */
package io.iplay.openlive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class PlayBackItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.ImageView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    public final android.widget.ImageView whichClass;
    // variables
    private io.iplay.openlive.bean.PlayBackLesson mLesson;
    private io.iplay.openlive.presenter.PresenterClick mPresenter;
    private io.iplay.openlive.presenter.PlayAudioClick mPlayaudio;
    // listeners
    private final View.OnClickListener mCallback1;

    private long mDirtyFlags = -1L;

    public PlayBackItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, slot 0, is reserved for setLesson.
        super(bindingComponent, root, 1);
        // Nine views are taken by position, from the root at 0 through whichClass at 8; no id
        // table is used.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = ((android.widget.LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((android.widget.LinearLayout) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView2 = ((android.widget.TextView) bindings[2]);
        this.mboundView2.setTag(null);
        this.mboundView3 = ((android.widget.ImageView) bindings[3]);
        this.mboundView3.setTag(null);
        this.mboundView4 = ((android.widget.TextView) bindings[4]);
        this.mboundView4.setTag(null);
        this.mboundView5 = ((android.widget.TextView) bindings[5]);
        this.mboundView5.setTag(null);
        this.mboundView6 = ((android.widget.TextView) bindings[6]);
        this.mboundView6.setTag(null);
        this.mboundView7 = ((android.widget.TextView) bindings[7]);
        this.mboundView7.setTag(null);
        this.whichClass = ((android.widget.ImageView) bindings[8]);
        this.whichClass.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask executeBindings checks (0x11, 0x19 and 0x10), so a
                // full invalidation rewrites every view and reattaches the click listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Ids 7, 6 and 3 route to the presenter, playaudio and lesson setters. Any other id
        // returns false with no side effects.
        boolean variableSet = true;
        switch (variableId) {
            case 7 :
                setPresenter((io.iplay.openlive.presenter.PresenterClick) variable);
                break;
            case 6 :
                setPlayaudio((io.iplay.openlive.presenter.PlayAudioClick) variable);
                break;
            case 3 :
                setLesson((io.iplay.openlive.bean.PlayBackLesson) variable);
                break;
            default :
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable io.iplay.openlive.presenter.PresenterClick Presenter) {
        // The presenter is not observed, and its bit 0x2 is in none of the masks executeBindings
        // checks, so a new presenter changes no view. The click callback reads this field when the
        // click happens.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public io.iplay.openlive.presenter.PresenterClick getPresenter() {
        return mPresenter;
    }
    public void setPlayaudio(@Nullable io.iplay.openlive.presenter.PlayAudioClick Playaudio) {
        this.mPlayaudio = Playaudio;
    }
    public io.iplay.openlive.presenter.PlayAudioClick getPlayaudio() {
        return mPlayaudio;
    }
    public void setLesson(@Nullable io.iplay.openlive.bean.PlayBackLesson Lesson) {
        // Moves the slot-0 listener to the new lesson, so its property changes reach
        // onChangeLesson.
        updateRegistration(0, Lesson);
        this.mLesson = Lesson;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public io.iplay.openlive.bean.PlayBackLesson getLesson() {
        return mLesson;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLesson((io.iplay.openlive.bean.PlayBackLesson) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLesson(io.iplay.openlive.bean.PlayBackLesson Lesson, int fieldId) {
        // fieldId 0 means any property may have changed, so it sets 0x1 like a new lesson. fieldId
        // 4 sets 0x8, which only the month mask 0x19 includes, so that change rewrites just
        // mboundView2. Other ids schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change made during this pass raises new bits
            // and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String lessonMonth = null;
        io.iplay.openlive.presenter.PresenterClick presenter = mPresenter;
        java.lang.String lessonTeacherName = null;
        java.lang.String lessonName = null;
        int lessonProductId = 0;
        io.iplay.openlive.bean.PlayBackLesson lesson = mLesson;
        boolean lessonShow = false;
        int lessonBought = 0;
        java.lang.String lessonComment = null;
        int lessonShowViewVISIBLEViewGONE = 0;
        java.lang.String lessonAppUrl = null;

        // 0x11 = 0x1|0x10: a new lesson or a full invalidation reads every lesson field at once.
        // With a null lesson, all locals keep their defaults (null strings, 0 and false), so
        // mboundView1 becomes View.GONE.
        if ((dirtyFlags & 0x11L) != 0) {

                if (lesson != null) {
                    // read lesson.teacher_name
                    lessonTeacherName = lesson.getTeacher_name();
                    // read lesson.name
                    lessonName = lesson.getName();
                    // read lesson.product_id
                    lessonProductId = lesson.getProduct_id();
                    // read lesson.show
                    lessonShow = lesson.isShow();
                    // read lesson.bought
                    lessonBought = lesson.getBought();
                    // read lesson.comment
                    lessonComment = lesson.getComment();
                    // read lesson.app_url
                    lessonAppUrl = lesson.getApp_url();
                }


                if ((dirtyFlags & 0x11L) != 0) {
                    // read lesson.show
                if((dirtyFlags & 0x11L) != 0) {
                    // When show is true the row is View.VISIBLE, else View.GONE.
                    if(lessonShow) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read lesson.show ? 0 : View.GONE
                    lessonShowViewVISIBLEViewGONE = ((lessonShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Month is read separately under 0x19, so a fieldId 4 change can refresh it without
        // touching the other views.
        if ((dirtyFlags & 0x19L) != 0) {
                if (lesson != null) {
                    // read lesson.month
                    lessonMonth = lesson.getMonth();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on a full invalidation, since the callback object is final and never
            // changes.
            this.mboundView7.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Example: show true gives mboundView1 View.VISIBLE, and show false gives View.GONE.
            this.mboundView1.setVisibility(lessonShowViewVISIBLEViewGONE);
            io.iplay.openlive.utils.BindUtils.showImageUrl(this.mboundView3, lessonAppUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, lessonName);
            io.iplay.openlive.utils.BindUtils.showTeacher(this.mboundView5, lessonTeacherName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, lessonComment);
            // Both tag helpers act on whichClass: showPayTag with product_id runs first and
            // showBoughtTag with bought runs second, so whatever the second sets on the view is
            // applied last.
            io.iplay.openlive.utils.BindUtils.showPayTag(this.whichClass, lessonProductId);
            io.iplay.openlive.utils.BindUtils.showBoughtTag(this.whichClass, lessonBought);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, lessonMonth);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        io.iplay.openlive.presenter.PresenterClick presenter = mPresenter;
        // lesson
        io.iplay.openlive.bean.PlayBackLesson lesson = mLesson;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // Presenter and lesson are read when the click happens, not at bind time. With no
        // presenter the click is ignored, while a null lesson is still passed on. sourceId is not
        // checked because only one callback, id 1, exists.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.click(lesson);
        }
    }
    @NonNull
    public static PlayBackItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PlayBackItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PlayBackItemBinding>inflate(inflater, io.iplay.openlive.R.layout.play_back_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PlayBackItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PlayBackItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached with no parent and goes through bind so the tag check applies.
        return bind(inflater.inflate(io.iplay.openlive.R.layout.play_back_item, null, false), bindingComponent);
    }
    @NonNull
    public static PlayBackItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PlayBackItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not tagged with the play_back_item marker, a null tag included, is rejected
        // with a RuntimeException.
        if (!"layout/play_back_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PlayBackItemBinding(bindingComponent, view);
    }
}
