/*
 * Wraps an inflated reply-record layout and exposes 53 id-bearing views, including several rows of
 * star images, as typed public fields, while the FrameLayout root stays private. A static table
 * maps each view id to an index in a 54-slot array that mapBindings fills from the view tree, and
 * the constructor casts each index to its field. The layout binds no variables, so the dirty-flag
 * methods only record whether a rebind is pending. Instances come from the inflate or bind
 * factories, and both reach the constructor only after the root tag matches this layout.
 */
package io.iplay.openlive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import io.iplay.openlive.R;
import io.iplay.openlive.view.NoScrollViewPager;

public class AReplyrecordBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings resolves only views inside this tree.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table; slot 0 belongs to the root and has no entry, so the ids fill slots 1
     * through 53.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 is the view with id reply, a RelativeLayout inside the root, not the root itself.
        sViewsWithIds.put(R.id.reply, 1);
        sViewsWithIds.put(R.id.replyrecord_top, 2);
        sViewsWithIds.put(R.id.replyrecord_back, 3);
        sViewsWithIds.put(R.id.replyrecord_title, 4);
        sViewsWithIds.put(R.id.replyrecord_share, 5);
        sViewsWithIds.put(R.id.replyrecord_line, 6);
        sViewsWithIds.put(R.id.reply_cardview, 7);
        sViewsWithIds.put(R.id.replyrecord_trachericon, 8);
        sViewsWithIds.put(R.id.replyrecord_grade, 9);
        sViewsWithIds.put(R.id.replyrecord_teachername, 10);
        sViewsWithIds.put(R.id.replyrecord_teacher_record, 11);
        sViewsWithIds.put(R.id.replyrecord_teacher_tx, 12);
        sViewsWithIds.put(R.id.reply_vp, 13);
        sViewsWithIds.put(R.id.reply_myrecord_stop, 14);
        sViewsWithIds.put(R.id.reply_myrecord_start, 15);
        sViewsWithIds.put(R.id.reply_fanyin_stop, 16);
        sViewsWithIds.put(R.id.reply_fanyin_start, 17);
        sViewsWithIds.put(R.id.reply_first, 18);
        sViewsWithIds.put(R.id.reply_bg, 19);
        sViewsWithIds.put(R.id.reply_tx, 20);
        sViewsWithIds.put(R.id.reply_grade, 21);
        sViewsWithIds.put(R.id.reply_getstar, 22);
        sViewsWithIds.put(R.id.reply_emptystar1, 23);
        sViewsWithIds.put(R.id.reply_emptystar2, 24);
        sViewsWithIds.put(R.id.reply_emptystar3, 25);
        sViewsWithIds.put(R.id.reply_emptystar4, 26);
        sViewsWithIds.put(R.id.reply_emptystar5, 27);
        sViewsWithIds.put(R.id.reply_star1, 28);
        sViewsWithIds.put(R.id.reply_star2, 29);
        sViewsWithIds.put(R.id.reply_star3, 30);
        sViewsWithIds.put(R.id.reply_star4, 31);
        sViewsWithIds.put(R.id.reply_star5, 32);
        sViewsWithIds.put(R.id.reply_singular_emptystar1, 33);
        sViewsWithIds.put(R.id.reply_singular_emptystar2, 34);
        sViewsWithIds.put(R.id.reply_singular_emptystar3, 35);
        sViewsWithIds.put(R.id.reply_singular_emptystar4, 36);
        sViewsWithIds.put(R.id.reply_singular_emptystar5, 37);
        sViewsWithIds.put(R.id.reply_singular_star1, 38);
        sViewsWithIds.put(R.id.reply_singular_star2, 39);
        sViewsWithIds.put(R.id.reply_singular_star3, 40);
        sViewsWithIds.put(R.id.reply_singular_star4, 41);
        sViewsWithIds.put(R.id.reply_singular_star5, 42);
        // The double rows are numbered filled-first: filled stars take slots 43 to 46 and empty
        // stars 47 to 50, unlike their field order in the class.
        sViewsWithIds.put(R.id.reply_double_star1, 43);
        sViewsWithIds.put(R.id.reply_double_star2, 44);
        sViewsWithIds.put(R.id.reply_double_star3, 45);
        sViewsWithIds.put(R.id.reply_double_star4, 46);
        sViewsWithIds.put(R.id.reply_double_emptystar1, 47);
        sViewsWithIds.put(R.id.reply_double_emptystar2, 48);
        sViewsWithIds.put(R.id.reply_double_emptystar3, 49);
        sViewsWithIds.put(R.id.reply_double_emptystar4, 50);
        // The last three entries take slots 51 to 53, the highest index, which is why the array
        // length is 54.
        sViewsWithIds.put(R.id.reply_receivester_bg, 51);
        sViewsWithIds.put(R.id.reply_receivester_star, 52);
        sViewsWithIds.put(R.id.reply_receivestertx, 53);
    }

    /**
     * Every public field is final and assigned once in the constructor from the slot its id maps
     * to.
     */
    public final RelativeLayout reply;
    public final RelativeLayout replyBg;
    public final LinearLayout replyCardview;
    public final ImageView replyDoubleEmptystar1;
    public final ImageView replyDoubleEmptystar2;
    public final ImageView replyDoubleEmptystar3;
    public final ImageView replyDoubleEmptystar4;
    public final ImageView replyDoubleStar1;
    public final ImageView replyDoubleStar2;
    public final ImageView replyDoubleStar3;
    public final ImageView replyDoubleStar4;
    public final ImageView replyEmptystar1;
    public final ImageView replyEmptystar2;
    public final ImageView replyEmptystar3;
    public final ImageView replyEmptystar4;
    public final ImageView replyEmptystar5;
    public final ImageView replyFanyinStart;
    /**
     * Typed as SimpleDraweeView, not ImageView, so the matching layout element must be that class
     * or the cast in the constructor fails.
     */
    public final SimpleDraweeView replyFanyinStop;
    public final RelativeLayout replyFirst;
    public final ImageView replyGetstar;
    public final TextView replyGrade;
    public final ImageView replyMyrecordStart;
    public final SimpleDraweeView replyMyrecordStop;
    public final LinearLayout replyReceivesterBg;
    public final ImageView replyReceivesterStar;
    public final TextView replyReceivestertx;
    public final ImageView replySingularEmptystar1;
    public final ImageView replySingularEmptystar2;
    public final ImageView replySingularEmptystar3;
    public final ImageView replySingularEmptystar4;
    public final ImageView replySingularEmptystar5;
    public final ImageView replySingularStar1;
    public final ImageView replySingularStar2;
    public final ImageView replySingularStar3;
    public final ImageView replySingularStar4;
    public final ImageView replySingularStar5;
    public final ImageView replyStar1;
    public final ImageView replyStar2;
    public final ImageView replyStar3;
    public final ImageView replyStar4;
    public final ImageView replyStar5;
    public final TextView replyTx;
    public final NoScrollViewPager replyVp;
    public final ImageView replyrecordBack;
    public final TextView replyrecordGrade;
    public final View replyrecordLine;
    public final ImageView replyrecordShare;
    public final ImageView replyrecordTeacherRecord;
    public final TextView replyrecordTeacherTx;
    public final TextView replyrecordTeachername;
    public final TextView replyrecordTitle;
    public final RelativeLayout replyrecordTop;
    public final SimpleDraweeView replyrecordTrachericon;
    /**
     * The root FrameLayout from slot 0 is held privately; callers reach the root through the base
     * class rather than a public field.
     */
    private final FrameLayout replyRoot;
    /**
     * All bits set at start; invalidateAll in the constructor then reduces this to the single bit
     * 0x1.
     */
    private long mDirtyFlags = -1;

    public AReplyrecordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 54 slots: slot 0 for the root plus 53 mapped ids. The length must stay above the highest
        // index in sViewsWithIds whenever an id is added.
        final Object[] bindings = mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds);
        this.replyRoot = (FrameLayout) bindings[0];
        // Clears the root's layout tag after the mapping step that relied on it.
        this.replyRoot.setTag(null);
        this.reply = (RelativeLayout) bindings[1];
        this.replyBg = (RelativeLayout) bindings[19];
        this.replyCardview = (LinearLayout) bindings[7];
        // Casts follow the table, not field order; for example, R.id.reply_double_emptystar1 maps
        // to 47, so bindings[47] becomes replyDoubleEmptystar1.
        this.replyDoubleEmptystar1 = (ImageView) bindings[47];
        this.replyDoubleEmptystar2 = (ImageView) bindings[48];
        this.replyDoubleEmptystar3 = (ImageView) bindings[49];
        this.replyDoubleEmptystar4 = (ImageView) bindings[50];
        this.replyDoubleStar1 = (ImageView) bindings[43];
        this.replyDoubleStar2 = (ImageView) bindings[44];
        this.replyDoubleStar3 = (ImageView) bindings[45];
        this.replyDoubleStar4 = (ImageView) bindings[46];
        this.replyEmptystar1 = (ImageView) bindings[23];
        this.replyEmptystar2 = (ImageView) bindings[24];
        this.replyEmptystar3 = (ImageView) bindings[25];
        this.replyEmptystar4 = (ImageView) bindings[26];
        this.replyEmptystar5 = (ImageView) bindings[27];
        this.replyFanyinStart = (ImageView) bindings[17];
        // Slot 16 maps to R.id.reply_fanyin_stop, and its element must be a SimpleDraweeView for
        // this cast to succeed.
        this.replyFanyinStop = (SimpleDraweeView) bindings[16];
        this.replyFirst = (RelativeLayout) bindings[18];
        this.replyGetstar = (ImageView) bindings[22];
        this.replyGrade = (TextView) bindings[21];
        this.replyMyrecordStart = (ImageView) bindings[15];
        this.replyMyrecordStop = (SimpleDraweeView) bindings[14];
        this.replyReceivesterBg = (LinearLayout) bindings[51];
        this.replyReceivesterStar = (ImageView) bindings[52];
        this.replyReceivestertx = (TextView) bindings[53];
        this.replySingularEmptystar1 = (ImageView) bindings[33];
        this.replySingularEmptystar2 = (ImageView) bindings[34];
        this.replySingularEmptystar3 = (ImageView) bindings[35];
        this.replySingularEmptystar4 = (ImageView) bindings[36];
        this.replySingularEmptystar5 = (ImageView) bindings[37];
        this.replySingularStar1 = (ImageView) bindings[38];
        this.replySingularStar2 = (ImageView) bindings[39];
        this.replySingularStar3 = (ImageView) bindings[40];
        this.replySingularStar4 = (ImageView) bindings[41];
        this.replySingularStar5 = (ImageView) bindings[42];
        this.replyStar1 = (ImageView) bindings[28];
        this.replyStar2 = (ImageView) bindings[29];
        this.replyStar3 = (ImageView) bindings[30];
        this.replyStar4 = (ImageView) bindings[31];
        this.replyStar5 = (ImageView) bindings[32];
        this.replyTx = (TextView) bindings[20];
        // R.id.reply_vp maps to slot 13, cast to the project's NoScrollViewPager.
        this.replyVp = (NoScrollViewPager) bindings[13];
        this.replyrecordBack = (ImageView) bindings[3];
        this.replyrecordGrade = (TextView) bindings[9];
        this.replyrecordLine = (View) bindings[6];
        this.replyrecordShare = (ImageView) bindings[5];
        this.replyrecordTeacherRecord = (ImageView) bindings[11];
        this.replyrecordTeacherTx = (TextView) bindings[12];
        this.replyrecordTeachername = (TextView) bindings[10];
        this.replyrecordTitle = (TextView) bindings[4];
        this.replyrecordTop = (RelativeLayout) bindings[2];
        this.replyrecordTrachericon = (SimpleDraweeView) bindings[8];
        // Links the binding to the root view, and invalidateAll then queues the first
        // executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Uses the default component and lets DataBindingUtil inflate R.layout.a_replyrecord,
     * optionally attached to root.
     */
    public static AReplyrecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AReplyrecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AReplyrecordBinding>inflate(inflater, R.layout.a_replyrecord, root, attachToRoot, bindingComponent);
    }
    public static AReplyrecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and no attachment, then validates the result through bind.
     */
    public static AReplyrecordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.a_replyrecord, null, false), bindingComponent);
    }
    public static AReplyrecordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AReplyrecordBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must equal this exact string; any other tag, including null, raises a
        // RuntimeException that reports the tag found.
        if (!"layout/a_replyrecord_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AReplyrecordBinding(bindingComponent, view);
    }
}
