/*
 * Holds app-wide constants: the ordered table of video profile ids that a room picks from by
 * index. Because of that order, a higher index always asks for a larger picture.
 */
package io.iplay.openlive.model;

import io.agora.rtc.Constants;

public class ConstantApp {
    /**
     * Video profiles from the smallest up; the live room picks index 2 (240p).
     */
    public static final int[] VIDEO_PROFILES = {
            Constants.VIDEO_PROFILE_120P,
            Constants.VIDEO_PROFILE_180P,
            Constants.VIDEO_PROFILE_240P,
            Constants.VIDEO_PROFILE_360P,
            Constants.VIDEO_PROFILE_480P,
            Constants.VIDEO_PROFILE_720P
    };
}
