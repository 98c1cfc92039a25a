/*
 * Maps the app's data binding layouts to their binding classes through three lookups. getLayoutId
 * turns a view tag such as "layout/a_login_0" into an R.layout id. getDataBinder takes such an id
 * with a root view and returns the matching binding by calling that class's static bind.
 * convertBrIdToString turns a numeric binding-variable id into its name through the InnerBrLookup
 * table. The lookups share no mutable state; the R.layout constant links the first two, so both
 * switches must list the same layouts, and unknown input yields 0 or null rather than an
 * exception.
 */
package android.databinding;

import io.iplay.openlive.databinding.ABabyinfoBinding;
import io.iplay.openlive.databinding.ABannerwebBinding;
import io.iplay.openlive.databinding.ACommitedrecordBinding;
import io.iplay.openlive.databinding.ACommitrecordBinding;
import io.iplay.openlive.databinding.ACoursedetailBinding;
import io.iplay.openlive.databinding.AForget1Binding;
import io.iplay.openlive.databinding.AForget2Binding;
import io.iplay.openlive.databinding.AForget3Binding;
import io.iplay.openlive.databinding.ALoginBinding;
import io.iplay.openlive.databinding.AMainBinding;
import io.iplay.openlive.databinding.AOrderBinding;
import io.iplay.openlive.databinding.AOrderdetailBinding;
import io.iplay.openlive.databinding.APetBinding;
import io.iplay.openlive.databinding.APetsplashBinding;
import io.iplay.openlive.databinding.APlayBackBinding;
import io.iplay.openlive.databinding.ARecordBinding;
import io.iplay.openlive.databinding.ARegBinding;
import io.iplay.openlive.databinding.ARegister1Binding;
import io.iplay.openlive.databinding.AReplyrecordBinding;
import io.iplay.openlive.databinding.ASettingBinding;
import io.iplay.openlive.databinding.AVerificcodeBinding;
import io.iplay.openlive.databinding.ActivityBaseBinding;
import io.iplay.openlive.databinding.ActivityHomeBinding;
import io.iplay.openlive.databinding.ActivitySplashBinding;
import io.iplay.openlive.databinding.ActivityWebliveBinding;
import io.iplay.openlive.databinding.AdapterHuiwanRvBinding;
import io.iplay.openlive.databinding.DialogNomalLayoutBinding;
import io.iplay.openlive.databinding.FBaseBinding;
import io.iplay.openlive.databinding.FLiveBinding;
import io.iplay.openlive.databinding.FNewplaybackBinding;
import io.iplay.openlive.databinding.FPlayBackWebBinding;
import io.iplay.openlive.databinding.FPlaybackBinding;
import io.iplay.openlive.databinding.FPlaybackClassChildBinding;
import io.iplay.openlive.databinding.FPlaybackclassBinding;
import io.iplay.openlive.databinding.FooterItemBinding;
import io.iplay.openlive.databinding.FragmentCourseBinding;
import io.iplay.openlive.databinding.FragmentHuiwanBinding;
import io.iplay.openlive.databinding.FragmentMeBinding;
import io.iplay.openlive.databinding.FramentWebBinding;
import io.iplay.openlive.databinding.PlayBackItemBinding;
import io.iplay.openlive.databinding.SimplePlayerControlbarBinding;
import io.iplay.openlive.databinding.SimplePlayerTopbarBinding;
import io.iplay.openlive.databinding.SimplePlayerTouchGesturesBinding;
import io.iplay.openlive.databinding.SimplePlayerViewPlayerBinding;
import io.iplay.openlive.databinding.TabViewBinding;

/**
 * Has no instance fields, so one instance can serve any number of lookups; every method reads only
 * its arguments or static tables.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 17;
    /**
     * Takes no arguments and sets nothing, since the mapper keeps no per-instance state.
     */
    public DataBinderMapper() {
    }
    /**
     * Returns the binding for a single root view. The layoutId picks the binding class, and that
     * class's static bind(view, bindingComponent) builds the binding from the already inflated
     * view. For example, R.layout.a_login leads to ALoginBinding.bind(view, bindingComponent). The
     * component is passed through unchanged to bind.
     */
    public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        // Java case labels must be compile-time constants, so this switch depends on each R.layout
        // field being a static final int. An id with no case drops to the null return below; this
        // includes 0, which getLayoutId returns for an unknown tag.
        switch(layoutId) {
                case  io.iplay.openlive.R.layout.a_babyinfo:{
                    // Each case returns at once, so no break is needed and no case can fall
                    // through into the next binding class.
                    return ABabyinfoBinding.bind(view, bindingComponent);
                }
                case  io.iplay.openlive.R.layout.a_bannerweb:{
                    return ABannerwebBinding.bind(view, bindingComponent);
                }
                case  io.iplay.openlive.R.layout.a_commitedrecord:{
                    return ACommitedrecordBinding.bind(view, bindingComponent);
                }
                case  io.iplay.openlive.R.layout.a_commitrecord:{
                    return ACommitrecordBinding.bind(view, bindingComponent);
                }
                case  io.iplay.openlive.R.layout.a_coursedetail:{
                    return ACoursedetailBinding.bind(view, bindingComponent);
                }
                case  io.iplay.openlive.R.layout.a_forget1:{
                    return AForget1Binding.bind(view, bindingComponent);
                }
                case  io.iplay.openlive.R.layout.a_forget2:{
                    return AForget2Binding.bind(view, bindingComponent);
                }
                case  io.iplay.openlive.R.layout.a_forget3:{
                    return AForget3Binding.bind(view, bindingComponent);
                }
                case  io.iplay.openlive.R.layout.a_login:{
                    return ALoginBinding.bind(view, bindingComponent);
                }
                case  io.iplay.openlive.R.layout.a_main:{
                    return AMainBinding.bind(view, bindingComponent);
                }
                case  io.iplay.openlive.R.layout.a_order:{
                    return AOrderBinding.bind(view, bindingComponent);
                }
                case  io.iplay.openlive.R.layout.a_orderdetail:{
                    return AOrderdetailBinding.bind(view, bindingComponent);
                }
                case  io.iplay.openlive.R.layout.a_pet:{
                    return APetBinding.bind(view, bindingComponent);
                }
                case  io.iplay.openlive.R.layout.a_petsplash:{
                    return APetsplashBinding.bind(view, bindingComponent);
                }
                case  io.iplay.openlive.R.layout.a_play_back:{
                    return APlayBackBinding.bind(view, bindingComponent);
                }
                case  io.iplay.openlive.R.layout.a_record:{
                    return ARecordBinding.bind(view, bindingComponent);
                }
                case  io.iplay.openlive.R.layout.a_reg:{
                    return ARegBinding.bind(view, bindingComponent);
                }
                case  io.iplay.openlive.R.layout.a_register1:{
                    return ARegister1Binding.bind(view, bindingComponent);
                }
                case  io.iplay.openlive.R.layout.a_replyrecord:{
                    return AReplyrecordBinding.bind(view, bindingComponent);
                }
                case  io.iplay.openlive.R.layout.a_setting:{
                    return ASettingBinding.bind(view, bindingComponent);
                }
                case  io.iplay.openlive.R.layout.a_verificcode:{
                    return AVerificcodeBinding.bind(view, bindingComponent);
                }
                // The activity_, f_, fragment_, adapter, dialog and item layouts follow the same
                // one-case-per-layout pattern. The order of cases does not affect the result
                // because Java requires every label to be distinct.
                case  io.iplay.openlive.R.layout.activity_base:{
                    return ActivityBaseBinding.bind(view, bindingComponent);
                }
                case  io.iplay.openlive.R.layout.activity_home:{
                    return ActivityHomeBinding.bind(view, bindingComponent);
                }
                case  io.iplay.openlive.R.layout.activity_splash:{
                    return ActivitySplashBinding.bind(view, bindingComponent);
                }
                case  io.iplay.openlive.R.layout.activity_weblive:{
                    return ActivityWebliveBinding.bind(view, bindingComponent);
                }
                case  io.iplay.openlive.R.layout.adapter_huiwan_rv:{
                    return AdapterHuiwanRvBinding.bind(view, bindingComponent);
                }
                case  io.iplay.openlive.R.layout.dialog_nomal_layout:{
                    return DialogNomalLayoutBinding.bind(view, bindingComponent);
                }
                case  io.iplay.openlive.R.layout.f_base:{
                    return FBaseBinding.bind(view, bindingComponent);
                }
                case  io.iplay.openlive.R.layout.f_live:{
                    return FLiveBinding.bind(view, bindingComponent);
                }
                case  io.iplay.openlive.R.layout.f_newplayback:{
                    return FNewplaybackBinding.bind(view, bindingComponent);
                }
                case  io.iplay.openlive.R.layout.f_play_back_web:{
                    return FPlayBackWebBinding.bind(view, bindingComponent);
                }
                case  io.iplay.openlive.R.layout.f_playback:{
                    return FPlaybackBinding.bind(view, bindingComponent);
                }
                case  io.iplay.openlive.R.layout.f_playback_class_child:{
                    return FPlaybackClassChildBinding.bind(view, bindingComponent);
                }
                case  io.iplay.openlive.R.layout.f_playbackclass:{
                    return FPlaybackclassBinding.bind(view, bindingComponent);
                }
                case  io.iplay.openlive.R.layout.footer_item:{
                    return FooterItemBinding.bind(view, bindingComponent);
                }
                case  io.iplay.openlive.R.layout.fragment_course:{
                    return FragmentCourseBinding.bind(view, bindingComponent);
                }
                case  io.iplay.openlive.R.layout.fragment_huiwan:{
                    return FragmentHuiwanBinding.bind(view, bindingComponent);
                }
                case  io.iplay.openlive.R.layout.fragment_me:{
                    return FragmentMeBinding.bind(view, bindingComponent);
                }
                case  io.iplay.openlive.R.layout.frament_web:{
                    return FramentWebBinding.bind(view, bindingComponent);
                }
                case  io.iplay.openlive.R.layout.play_back_item:{
                    return PlayBackItemBinding.bind(view, bindingComponent);
                }
                case  io.iplay.openlive.R.layout.simple_player_controlbar:{
                    return SimplePlayerControlbarBinding.bind(view, bindingComponent);
                }
                case  io.iplay.openlive.R.layout.simple_player_topbar:{
                    return SimplePlayerTopbarBinding.bind(view, bindingComponent);
                }
                case  io.iplay.openlive.R.layout.simple_player_touch_gestures:{
                    return SimplePlayerTouchGesturesBinding.bind(view, bindingComponent);
                }
                case  io.iplay.openlive.R.layout.simple_player_view_player:{
                    return SimplePlayerViewPlayerBinding.bind(view, bindingComponent);
                }
                case  io.iplay.openlive.R.layout.tab_view:{
                    return TabViewBinding.bind(view, bindingComponent);
                }
        }
        // Reached for any id without a case. Callers get null rather than an exception, so they
        // must check the result before using it.
        return null;
    }
    /**
     * Overload for bindings spread over several root views. It returns null for every array and
     * id, so a caller passing several roots gets no binding from this mapper.
     */
    android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View[] view, int layoutId) {
        return null;
    }
    /**
     * Finds the layout id for a view tag by switching on the tag's String.hashCode and then
     * confirming the exact text with equals, so the tag is not compared against every literal in
     * turn. Trace: "layout/a_login_0" hashes to the a_login case's constant, equals matches, and
     * R.layout.a_login is returned. Every case tests a literal ending in "_0", so a tag such as
     * "layout/a_login_1" matches no literal and returns 0.
     */
    int getLayoutId(String tag) {
        // A null tag returns 0 here, before hashCode is called on it, which would otherwise throw
        // a NullPointerException.
        if (tag == null) {
            return 0;
        }
        // The Java language defines String.hashCode from the characters alone, so the case
        // constants below give the same result on every run and device. Renaming a layout changes
        // its tag text, and its case then needs the new hash as well as the new literal.
        final int code = tag.hashCode();
        // A matching hash alone proves nothing, because different strings can share a hash code;
        // each case therefore checks the text as well.
        switch(code) {
            case -1120947560: {
                // The equals check rejects any other tag that happens to share this hash, so a
                // collision cannot return the wrong layout.
                if(tag.equals("layout/a_babyinfo_0")) {
                    return  io.iplay.openlive.R.layout.a_babyinfo;
                }
                // On a hash match with different text, break leaves the switch without testing
                // other cases, and the method reaches return 0.
                break;
            }
            case -1720422058: {
                if(tag.equals("layout/a_bannerweb_0")) {
                    return  io.iplay.openlive.R.layout.a_bannerweb;
                }
                break;
            }
            case 814631163: {
                if(tag.equals("layout/a_commitedrecord_0")) {
                    return  io.iplay.openlive.R.layout.a_commitedrecord;
                }
                break;
            }
            case -83793444: {
                if(tag.equals("layout/a_commitrecord_0")) {
                    return  io.iplay.openlive.R.layout.a_commitrecord;
                }
                break;
            }
            case 1774889152: {
                if(tag.equals("layout/a_coursedetail_0")) {
                    return  io.iplay.openlive.R.layout.a_coursedetail;
                }
                break;
            }
            // These three tags differ only in the digit after forget. Raising that digit by one
            // adds 31 squared, 961, to the hash, because two characters follow it; 1026858194 to
            // 1026859155 shows this step. Each tag is still confirmed by equals before its id is
            // returned.
            case 1026858194: {
                if(tag.equals("layout/a_forget1_0")) {
                    return  io.iplay.openlive.R.layout.a_forget1;
                }
                break;
            }
            case 1026859155: {
                if(tag.equals("layout/a_forget2_0")) {
                    return  io.iplay.openlive.R.layout.a_forget2;
                }
                break;
            }
            case 1026860116: {
                if(tag.equals("layout/a_forget3_0")) {
                    return  io.iplay.openlive.R.layout.a_forget3;
                }
                break;
            }
            case 109301335: {
                if(tag.equals("layout/a_login_0")) {
                    return  io.iplay.openlive.R.layout.a_login;
                }
                break;
            }
            case 1127668237: {
                if(tag.equals("layout/a_main_0")) {
                    return  io.iplay.openlive.R.layout.a_main;
                }
                break;
            }
            case -1440153348: {
                if(tag.equals("layout/a_order_0")) {
                    return  io.iplay.openlive.R.layout.a_order;
                }
                break;
            }
            case -2137660211: {
                if(tag.equals("layout/a_orderdetail_0")) {
                    return  io.iplay.openlive.R.layout.a_orderdetail;
                }
                break;
            }
            case 1978938829: {
                if(tag.equals("layout/a_pet_0")) {
                    return  io.iplay.openlive.R.layout.a_pet;
                }
                break;
            }
            case 1251237236: {
                if(tag.equals("layout/a_petsplash_0")) {
                    return  io.iplay.openlive.R.layout.a_petsplash;
                }
                break;
            }
            case -764959424: {
                if(tag.equals("layout/a_play_back_0")) {
                    return  io.iplay.openlive.R.layout.a_play_back;
                }
                break;
            }
            case 566349285: {
                if(tag.equals("layout/a_record_0")) {
                    return  io.iplay.openlive.R.layout.a_record;
                }
                break;
            }
            case 1980773378: {
                if(tag.equals("layout/a_reg_0")) {
                    return  io.iplay.openlive.R.layout.a_reg;
                }
                break;
            }
            case -1968639716: {
                if(tag.equals("layout/a_register1_0")) {
                    return  io.iplay.openlive.R.layout.a_register1;
                }
                break;
            }
            case 818571369: {
                if(tag.equals("layout/a_replyrecord_0")) {
                    return  io.iplay.openlive.R.layout.a_replyrecord;
                }
                break;
            }
            case 907306046: {
                if(tag.equals("layout/a_setting_0")) {
                    return  io.iplay.openlive.R.layout.a_setting;
                }
                break;
            }
            case 636613557: {
                if(tag.equals("layout/a_verificcode_0")) {
                    return  io.iplay.openlive.R.layout.a_verificcode;
                }
                break;
            }
            case 109121677: {
                if(tag.equals("layout/activity_base_0")) {
                    return  io.iplay.openlive.R.layout.activity_base;
                }
                break;
            }
            case 293647131: {
                if(tag.equals("layout/activity_home_0")) {
                    return  io.iplay.openlive.R.layout.activity_home;
                }
                break;
            }
            case 1573928931: {
                if(tag.equals("layout/activity_splash_0")) {
                    return  io.iplay.openlive.R.layout.activity_splash;
                }
                break;
            }
            case 937236422: {
                if(tag.equals("layout/activity_weblive_0")) {
                    return  io.iplay.openlive.R.layout.activity_weblive;
                }
                break;
            }
            case -1042141417: {
                if(tag.equals("layout/adapter_huiwan_rv_0")) {
                    return  io.iplay.openlive.R.layout.adapter_huiwan_rv;
                }
                break;
            }
            case -887242155: {
                if(tag.equals("layout/dialog_nomal_layout_0")) {
                    return  io.iplay.openlive.R.layout.dialog_nomal_layout;
                }
                break;
            }
            case 937153920: {
                if(tag.equals("layout/f_base_0")) {
                    return  io.iplay.openlive.R.layout.f_base;
                }
                break;
            }
            case 1230922971: {
                if(tag.equals("layout/f_live_0")) {
                    return  io.iplay.openlive.R.layout.f_live;
                }
                break;
            }
            case -847498322: {
                if(tag.equals("layout/f_newplayback_0")) {
                    return  io.iplay.openlive.R.layout.f_newplayback;
                }
                break;
            }
            case -151239398: {
                if(tag.equals("layout/f_play_back_web_0")) {
                    return  io.iplay.openlive.R.layout.f_play_back_web;
                }
                break;
            }
            case 705768266: {
                if(tag.equals("layout/f_playback_0")) {
                    return  io.iplay.openlive.R.layout.f_playback;
                }
                break;
            }
            // f_playback_class_child and f_playbackclass are separate layouts with different tags.
            // The full equals check stops either tag from matching the other's case.
            case -889006560: {
                if(tag.equals("layout/f_playback_class_child_0")) {
                    return  io.iplay.openlive.R.layout.f_playback_class_child;
                }
                break;
            }
            case -1765740752: {
                if(tag.equals("layout/f_playbackclass_0")) {
                    return  io.iplay.openlive.R.layout.f_playbackclass;
                }
                break;
            }
            case -1973416189: {
                if(tag.equals("layout/footer_item_0")) {
                    return  io.iplay.openlive.R.layout.footer_item;
                }
                break;
            }
            case 1389232758: {
                if(tag.equals("layout/fragment_course_0")) {
                    return  io.iplay.openlive.R.layout.fragment_course;
                }
                break;
            }
            case -2091022461: {
                if(tag.equals("layout/fragment_huiwan_0")) {
                    return  io.iplay.openlive.R.layout.fragment_huiwan;
                }
                break;
            }
            case -1676998221: {
                if(tag.equals("layout/fragment_me_0")) {
                    return  io.iplay.openlive.R.layout.fragment_me;
                }
                break;
            }
            case 1969811604: {
                if(tag.equals("layout/frament_web_0")) {
                    return  io.iplay.openlive.R.layout.frament_web;
                }
                break;
            }
            case -106758122: {
                if(tag.equals("layout/play_back_item_0")) {
                    return  io.iplay.openlive.R.layout.play_back_item;
                }
                break;
            }
            case 564846685: {
                if(tag.equals("layout/simple_player_controlbar_0")) {
                    return  io.iplay.openlive.R.layout.simple_player_controlbar;
                }
                break;
            }
            case 1666775653: {
                if(tag.equals("layout/simple_player_topbar_0")) {
                    return  io.iplay.openlive.R.layout.simple_player_topbar;
                }
                break;
            }
            case 612802577: {
                if(tag.equals("layout/simple_player_touch_gestures_0")) {
                    return  io.iplay.openlive.R.layout.simple_player_touch_gestures;
                }
                break;
            }
            case -1602780970: {
                if(tag.equals("layout/simple_player_view_player_0")) {
                    return  io.iplay.openlive.R.layout.simple_player_view_player;
                }
                break;
            }
            case -799554299: {
                if(tag.equals("layout/tab_view_0")) {
                    return  io.iplay.openlive.R.layout.tab_view;
                }
                break;
            }
        }
        // Returned when no case matches both hash and text. Android never uses 0 as a resource id,
        // so callers can treat it as not found and should not pass it on as a layout.
        return 0;
    }
    /**
     * Gives the name of a binding variable id by indexing InnerBrLookup.sKeys. Id 0 gives "_all",
     * id 7 gives "presenter", and any id outside 0 to 7 gives null.
     */
    String convertBrIdToString(int id) {
        // Both bounds are checked, so a negative id or one past the end returns null instead of
        // throwing ArrayIndexOutOfBoundsException. With eight names, id 8 is the first rejected
        // from above and -1 from below.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        // The id is used directly as the array index, so index i holds the name of variable i.
        return InnerBrLookup.sKeys[id];
    }
    /**
     * Static nested holder for the name table, so reading it needs no mapper instance. It is
     * private, and in this class only convertBrIdToString reads it.
     */
    private static class InnerBrLookup {
        /**
         * The array position is the variable id, so this order fixes every id: inserting a name
         * shifts the id of each name after it. The names run in ascending order with "_all" first,
         * since the underscore sorts before lowercase letters.
         */
        static String[] sKeys = new String[]{
            "_all"
            ,"foot"
            ,"footId"
            ,"lesson"
            ,"month"
            ,"msg"
            ,"playaudio"
            ,"presenter"};
    }
}
