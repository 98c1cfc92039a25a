/*
 * Int codes for player and web events (1000 to 1008) and for tab, banner, record and playback
 * targets (1 to 6); the two ranges do not overlap, so one switch can tell all of them apart.
 */
package io.iplay.openlive.common;

public class EventCode {
    public static final int VIDEO_READY = 1000;
    public static final int VIDEO_POSITION_STATUS = 1001;
    public static final int VIDEO_PLAY_STATUS = 1002;
    public static final int VIDEO_PAUSE_STATUS = 1003;
    public static final int WEB_READY = 1004;
    public static final int PAUSE_ON_POSITION = 1005;
    public static final int PLAY_BOOK = 1006;

    public static final int VIDEO_ONRESUM = 1007;
    public static final int VIDEO_ONPAUSE = 1008;

    public final static int RECORD_TAB_INDEX = 1;
    public final static int BANNER_INDEX = 2;
    public final static int RECORD_INDEX = 3;
    public final static int SHOW_PLAYBACK = 4;
    public final static int SECOND_INDEX = 5;
    public final static int WEB_SENDMES = 6;

    
}
