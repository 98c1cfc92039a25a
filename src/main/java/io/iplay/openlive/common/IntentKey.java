/*
 * String keys and one int code for lesson playback data and web messages passed through intents.
 */
package io.iplay.openlive.common;

public class IntentKey {
    public final static String PLAY_BACK_KEY = "PlayBackLesson";
    public final static String PLAY_BACK_Lesson_id="PlayBackLessonId";

    public static final int WEB_MSG_CODE = 1000;
    public static final String WEB_MSG = "web_msg";
}
