/*
 * Binds the a_play_back layout: a FrameLayout root with a player container that includes the
 * simple_player_view_player layout, web views, answer and hint panels, a reward panel with ten
 * empty-star and ten star slots, a Lottie animation and an advert overlay. The static block fills
 * two lookup tables that mapBindings uses to place each view into a fixed slot of a 67-entry
 * array, and the constructor copies those slots into fields. The included player layout becomes a
 * nested binding whose invalidation, pending check and execution are forwarded from this one. No
 * variables are declared, so the only tracked change is a field change in that nested binding,
 * recorded as dirty bit 1.
 */
package io.iplay.openlive.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;

import io.iplay.openlive.R;
import io.iplay.openlive.view.MarqueeTextView;

public class APlayBackBinding extends ViewDataBinding {
    /**
     * Include table sized for all 67 binding slots; the static block gives it one entry, for
     * container slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(67);
    /**
     * Maps each view resource id to its slot in the bindings array; the static block fills slots 3
     * to 66, while slots 0 to 2 are the root, the player container and the include.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView appVideoFinish;
    public final MarqueeTextView appVideoTitle;
    public final RelativeLayout logoContainer;
    /**
     * Root view at slot 0; it is not in the id table, so it is kept privately and only has its tag
     * cleared.
     */
    private final FrameLayout mboundView0;
    public final RelativeLayout playbackAdver;
    public final ImageView playbackAdverClose;
    public final ImageView playbackAdverIm;
    public final RelativeLayout playbackAnswer;
    public final View playbackAnswerColsehint;
    public final ImageView playbackAnswerEmptystar;
    public final ImageView playbackAnswerErrorBg;
    public final View playbackAnswerHint;
    public final ImageView playbackAnswerRightBg;
    public final ImageView playbackAnswerStar;
    public final LinearLayout playbackAnswerStarSendstarall;
    public final ImageView playbackAnswerStarSendstarallStar;
    public final TextView playbackAnswerStarSendstarallStarnum;
    public final SimpleDraweeView playbackAnswerStargif;
    public final ImageView playbackArc;
    public final WebView playbackGameweb;
    public final RelativeLayout playbackHint;
    public final LinearLayout playbackHintSendstarall;
    public final TextView playbackHintSendstarallStarnum;
    public final TextView playbackIknow;
    public final LottieAnimationView playbackLottie;
    public final ImageView playbackReceivestar;
    public final RelativeLayout playbackReward;
    public final ImageView playbackRewardClose;
    public final ImageView playbackRewardEmptystar1;
    public final ImageView playbackRewardEmptystar10;
    public final ImageView playbackRewardEmptystar2;
    public final ImageView playbackRewardEmptystar3;
    public final ImageView playbackRewardEmptystar4;
    public final ImageView playbackRewardEmptystar5;
    public final ImageView playbackRewardEmptystar6;
    public final ImageView playbackRewardEmptystar7;
    public final ImageView playbackRewardEmptystar8;
    public final ImageView playbackRewardEmptystar9;
    public final ImageView playbackRewardGet;
    public final LinearLayout playbackRewardGroup;
    public final LinearLayout playbackRewardSendstarall;
    public final ImageView playbackRewardSendstarallStar;
    public final TextView playbackRewardSendstarallStarnum;
    public final ImageView playbackRewardStar1;
    public final ImageView playbackRewardStar10;
    public final ImageView playbackRewardStar2;
    public final ImageView playbackRewardStar3;
    public final ImageView playbackRewardStar4;
    public final ImageView playbackRewardStar5;
    public final ImageView playbackRewardStar6;
    public final ImageView playbackRewardStar7;
    public final ImageView playbackRewardStar8;
    public final ImageView playbackRewardStar9;
    public final TextView playbackRewardText;
    public final TextView playbackRewardTitle;
    public final LinearLayout playbackRewardWx;
    public final ImageView playbackSendstar;
    public final LinearLayout playbackSendstarall;
    public final ImageView playbackSendstarallStar;
    public final TextView playbackSendstarallStarnum;
    public final ImageView playbackStarthint;
    public final TextView playbackTeacherStarNum;
    public final TextView playbackTeachername;
    public final LinearLayout playerContainer;
    /**
     * Nested binding for the included player layout, taken from slot 2; its state is folded into
     * this binding's pending check and rebind.
     */
    public final SimplePlayerViewPlayerBinding viewplayer;
    public final FrameLayout webcontainer;
    public final ImageView webloading;
    /**
     * Dirty bits under this object's lock: value 1 marks a change reported by viewplayer, value 2
     * is set by invalidateAll for the whole layout. Starting at -1 sets every bit until the
     * constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    public APlayBackBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observed-field slot, index 0, which onFieldChange routes
        // to the nested player binding.
        super(bindingComponent, root, 1);
        // Fills 67 slots: 0 is the root, 1 is the container whose include is placed at 2, and 3 to
        // 66 come from the id table.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 67, sIncludes, sViewsWithIds);
        // Each cast reads the slot the static block assigned; for example app_video_finish is put
        // at 5 and read back here as an ImageView.
        this.appVideoFinish = (ImageView) bindings[5];
        this.appVideoTitle = (MarqueeTextView) bindings[7];
        this.logoContainer = (RelativeLayout) bindings[6];
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root and the player container were found through binding tags, which are cleared
        // once captured; views reached through the id table need no clearing.
        this.mboundView0.setTag(null);
        this.playbackAdver = (RelativeLayout) bindings[64];
        this.playbackAdverClose = (ImageView) bindings[66];
        this.playbackAdverIm = (ImageView) bindings[65];
        this.playbackAnswer = (RelativeLayout) bindings[22];
        this.playbackAnswerColsehint = (View) bindings[24];
        this.playbackAnswerEmptystar = (ImageView) bindings[26];
        this.playbackAnswerErrorBg = (ImageView) bindings[25];
        this.playbackAnswerHint = (View) bindings[23];
        this.playbackAnswerRightBg = (ImageView) bindings[27];
        this.playbackAnswerStar = (ImageView) bindings[28];
        this.playbackAnswerStarSendstarall = (LinearLayout) bindings[29];
        this.playbackAnswerStarSendstarallStar = (ImageView) bindings[30];
        this.playbackAnswerStarSendstarallStarnum = (TextView) bindings[31];
        this.playbackAnswerStargif = (SimpleDraweeView) bindings[12];
        this.playbackArc = (ImageView) bindings[19];
        this.playbackGameweb = (WebView) bindings[32];
        this.playbackHint = (RelativeLayout) bindings[16];
        this.playbackHintSendstarall = (LinearLayout) bindings[20];
        this.playbackHintSendstarallStarnum = (TextView) bindings[21];
        this.playbackIknow = (TextView) bindings[18];
        this.playbackLottie = (LottieAnimationView) bindings[63];
        this.playbackReceivestar = (ImageView) bindings[8];
        this.playbackReward = (RelativeLayout) bindings[33];
        this.playbackRewardClose = (ImageView) bindings[36];
        this.playbackRewardEmptystar1 = (ImageView) bindings[39];
        this.playbackRewardEmptystar10 = (ImageView) bindings[48];
        this.playbackRewardEmptystar2 = (ImageView) bindings[40];
        this.playbackRewardEmptystar3 = (ImageView) bindings[41];
        this.playbackRewardEmptystar4 = (ImageView) bindings[42];
        this.playbackRewardEmptystar5 = (ImageView) bindings[43];
        this.playbackRewardEmptystar6 = (ImageView) bindings[44];
        this.playbackRewardEmptystar7 = (ImageView) bindings[45];
        this.playbackRewardEmptystar8 = (ImageView) bindings[46];
        this.playbackRewardEmptystar9 = (ImageView) bindings[47];
        this.playbackRewardGet = (ImageView) bindings[59];
        this.playbackRewardGroup = (LinearLayout) bindings[38];
        this.playbackRewardSendstarall = (LinearLayout) bindings[60];
        this.playbackRewardSendstarallStar = (ImageView) bindings[61];
        this.playbackRewardSendstarallStarnum = (TextView) bindings[62];
        this.playbackRewardStar1 = (ImageView) bindings[49];
        this.playbackRewardStar10 = (ImageView) bindings[58];
        this.playbackRewardStar2 = (ImageView) bindings[50];
        this.playbackRewardStar3 = (ImageView) bindings[51];
        this.playbackRewardStar4 = (ImageView) bindings[52];
        this.playbackRewardStar5 = (ImageView) bindings[53];
        this.playbackRewardStar6 = (ImageView) bindings[54];
        this.playbackRewardStar7 = (ImageView) bindings[55];
        this.playbackRewardStar8 = (ImageView) bindings[56];
        this.playbackRewardStar9 = (ImageView) bindings[57];
        this.playbackRewardText = (TextView) bindings[34];
        this.playbackRewardTitle = (TextView) bindings[35];
        this.playbackRewardWx = (LinearLayout) bindings[37];
        this.playbackSendstar = (ImageView) bindings[11];
        this.playbackSendstarall = (LinearLayout) bindings[13];
        this.playbackSendstarallStar = (ImageView) bindings[14];
        this.playbackSendstarallStarnum = (TextView) bindings[15];
        this.playbackStarthint = (ImageView) bindings[17];
        this.playbackTeacherStarNum = (TextView) bindings[9];
        this.playbackTeachername = (TextView) bindings[10];
        this.playerContainer = (LinearLayout) bindings[1];
        this.playerContainer.setTag(null);
        // The include slot holds a binding object rather than a view, so it is cast to the nested
        // binding type.
        this.viewplayer = (SimplePlayerViewPlayerBinding) bindings[2];
        // Links the nested binding to this one as its containing binding, so rebinds it requests
        // go through this binding.
        this.setContainedBinding(this.viewplayer);
        // webcontainer and webloading hold slots 3 and 4, the first entries of the id table.
        this.webcontainer = (FrameLayout) bindings[3];
        this.webloading = (ImageView) bindings[4];
        this.setRootTag(root);
        // Runs last, after every field is assigned, because it touches viewplayer and schedules a
        // rebind.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns the whole-layout bit instead of OR-ing it in, so earlier bits, including the
            // initial -1, are replaced.
            this.mDirtyFlags = 2L;
        }

        // The nested binding is invalidated too, so the rebind requested next also refreshes the
        // player layout.
        this.viewplayer.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any dirty bit here is enough; only when none is set does the answer come from the
            // nested binding, checked outside the lock.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.viewplayer.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused with false.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is the one slot reserved in the constructor; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return this.onChangeViewplayer((SimplePlayerViewPlayerBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewplayer(SimplePlayerViewPlayerBinding Viewplayer, int fieldId) {
        // Only field id 0 marks this binding dirty, by OR-ing in bit 1 so the whole-layout bit is
        // kept; for example flags 2 become 3. Returning true asks for a rebind; any other id
        // returns false and leaves the flags alone.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }

                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {

        long dirtyFlags;
        // Reads and clears the flags in one locked step, so a change that arrives while bindings
        // run sets new bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // No view here takes bound values, so the only work is running the nested player binding.
        executeBindingsOn(this.viewplayer);
    }

    /**
     * Fills in DataBindingUtil's default component.
     */
    public static APlayBackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static APlayBackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates a_play_back under root, attaching it only when attachToRoot is
        // true, and builds the binding from the result.
        return DataBindingUtil.<APlayBackBinding>inflate(inflater, R.layout.a_play_back, root, attachToRoot, bindingComponent);
    }

    /**
     * Fills in DataBindingUtil's default component.
     */
    public static APlayBackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static APlayBackBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind, so the tag check
        // still applies.
        return bind(inflater.inflate(R.layout.a_play_back, null, false), bindingComponent);
    }

    /**
     * Fills in DataBindingUtil's default component.
     */
    public static APlayBackBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static APlayBackBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying exactly this tag is accepted; any other tag throws, including null,
        // because equals on the literal returns false for null.
        if (!"layout/a_play_back_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new APlayBackBinding(bindingComponent, view);
        }
    }

    static {

        // Container slot 1 receives one included layout, simple_player_view_player, whose binding
        // goes to slot 2.
        sIncludes.setIncludes(1, new String[]{"simple_player_view_player"}, new int[]{2}, new int[]{R.layout.simple_player_view_player});
        // Each remaining view is found by resource id and stored at the slot given here; each
        // number must match the index the constructor reads, or a view lands in the wrong field or
        // fails its cast.
        sViewsWithIds.put(R.id.webcontainer, 3);
        sViewsWithIds.put(R.id.webloading, 4);
        sViewsWithIds.put(R.id.app_video_finish, 5);
        sViewsWithIds.put(R.id.logoContainer, 6);
        sViewsWithIds.put(R.id.app_video_title, 7);
        sViewsWithIds.put(R.id.playback_receivestar, 8);
        sViewsWithIds.put(R.id.playback_teacherStarNum, 9);
        sViewsWithIds.put(R.id.playback_teachername, 10);
        sViewsWithIds.put(R.id.playback_sendstar, 11);
        sViewsWithIds.put(R.id.playback_answer_stargif, 12);
        sViewsWithIds.put(R.id.playback_sendstarall, 13);
        sViewsWithIds.put(R.id.playback_sendstarall_star, 14);
        sViewsWithIds.put(R.id.playback_sendstarall_starnum, 15);
        sViewsWithIds.put(R.id.playback_hint, 16);
        sViewsWithIds.put(R.id.playback_starthint, 17);
        sViewsWithIds.put(R.id.playback_iknow, 18);
        sViewsWithIds.put(R.id.playback_arc, 19);
        sViewsWithIds.put(R.id.playback_hint_sendstarall, 20);
        sViewsWithIds.put(R.id.playback_hint_sendstarall_starnum, 21);
        sViewsWithIds.put(R.id.playback_answer, 22);
        sViewsWithIds.put(R.id.playback_answer_hint, 23);
        sViewsWithIds.put(R.id.playback_answer_colsehint, 24);
        sViewsWithIds.put(R.id.playback_answer_error_bg, 25);
        sViewsWithIds.put(R.id.playback_answer_emptystar, 26);
        sViewsWithIds.put(R.id.playback_answer_right_bg, 27);
        sViewsWithIds.put(R.id.playback_answer_star, 28);
        sViewsWithIds.put(R.id.playback_answer_star_sendstarall, 29);
        sViewsWithIds.put(R.id.playback_answer_star_sendstarall_star, 30);
        sViewsWithIds.put(R.id.playback_answer_star_sendstarall_starnum, 31);
        sViewsWithIds.put(R.id.playback_gameweb, 32);
        sViewsWithIds.put(R.id.playback_reward, 33);
        sViewsWithIds.put(R.id.playback_reward_text, 34);
        sViewsWithIds.put(R.id.playback_reward_title, 35);
        sViewsWithIds.put(R.id.playback_reward_close, 36);
        sViewsWithIds.put(R.id.playback_reward_wx, 37);
        sViewsWithIds.put(R.id.playback_reward_group, 38);
        sViewsWithIds.put(R.id.playback_reward_emptystar1, 39);
        sViewsWithIds.put(R.id.playback_reward_emptystar2, 40);
        sViewsWithIds.put(R.id.playback_reward_emptystar3, 41);
        sViewsWithIds.put(R.id.playback_reward_emptystar4, 42);
        sViewsWithIds.put(R.id.playback_reward_emptystar5, 43);
        sViewsWithIds.put(R.id.playback_reward_emptystar6, 44);
        sViewsWithIds.put(R.id.playback_reward_emptystar7, 45);
        sViewsWithIds.put(R.id.playback_reward_emptystar8, 46);
        sViewsWithIds.put(R.id.playback_reward_emptystar9, 47);
        sViewsWithIds.put(R.id.playback_reward_emptystar10, 48);
        sViewsWithIds.put(R.id.playback_reward_star1, 49);
        sViewsWithIds.put(R.id.playback_reward_star2, 50);
        sViewsWithIds.put(R.id.playback_reward_star3, 51);
        sViewsWithIds.put(R.id.playback_reward_star4, 52);
        sViewsWithIds.put(R.id.playback_reward_star5, 53);
        sViewsWithIds.put(R.id.playback_reward_star6, 54);
        sViewsWithIds.put(R.id.playback_reward_star7, 55);
        sViewsWithIds.put(R.id.playback_reward_star8, 56);
        sViewsWithIds.put(R.id.playback_reward_star9, 57);
        sViewsWithIds.put(R.id.playback_reward_star10, 58);
        sViewsWithIds.put(R.id.playback_reward_get, 59);
        sViewsWithIds.put(R.id.playback_reward_sendstarall, 60);
        sViewsWithIds.put(R.id.playback_reward_sendstarall_star, 61);
        sViewsWithIds.put(R.id.playback_reward_sendstarall_starnum, 62);
        sViewsWithIds.put(R.id.playback_lottie, 63);
        sViewsWithIds.put(R.id.playback_adver, 64);
        sViewsWithIds.put(R.id.playback_adver_im, 65);
        sViewsWithIds.put(R.id.playback_adver_close, 66);
    }
}
