/*
 * Screen measurements and time formatting. Times come in two units: getTime, getToday24,
 * getToday48 and the three day-string methods use epoch seconds, while getHourMinSec takes a
 * duration in ms and getMonthDetail epoch ms. Every formatter and midnight uses the device's time
 * zone.
 */
package io.iplay.openlive.utils;

import android.content.Context;
import android.content.res.Resources;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ViewUtil {

    public static int getScreenWidth(Context context) {
        // The app's display area in pixels, which can be smaller than the physical screen when
        // system bars take room.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static boolean checkDeviceHasNavigationBar(Context context) {
        Resources res = context.getResources();
        // Looks the framework value up by name; id 0 means this build has no such resource, and
        // then the answer is false.
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && res.getBoolean(id);
    }

    public static int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        // Same lookup for the bar's height; a missing resource gives 0.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /**
     * A duration in ms as "HH:mm:ss".
     */
    public static String getHourMinSec(long ms) {
        long s = ms / 1000;
        // 3,725,000 ms is 3725 s, giving 01:02:05; leftover ms are dropped and hours do not wrap
        // at 24, so 90,000,000 ms gives 25:00:00.
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    /** Now, in epoch seconds. */
    public static long getTime() {
        return System.currentTimeMillis() / 1000;
    }

    /** The end of today (next midnight), in epoch seconds. */
    public static long getToday24() {
        return startOfToday(1);
    }

    /** The end of tomorrow, in epoch seconds. */
    public static long getToday48() {
        return startOfToday(2);
    }

    private static long startOfToday(int addDays) {
        Calendar c = Calendar.getInstance();
        // The time of day is zeroed to reach today's midnight and whole days are then added, so
        // addDays 1 is the next midnight.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // Adding days rather than 86,400 s keeps the result on midnight across daylight saving
        // changes.
        c.add(Calendar.DAY_OF_MONTH, addDays);
        return c.getTimeInMillis() / 1000;
    }

    /** Epoch seconds as "今天 HH:mm". */
    public static String getTodayString(long time) {
        // Seconds are turned into ms for Date; the label is literal text, so it shows whatever day
        // the time falls on.
        return format("今天 HH:mm", time * 1000);
    }

    /** Epoch seconds as "明天 HH:mm". */
    public static String getTommrowString(long time) {
        return format("明天 HH:mm", time * 1000);
    }

    /** Epoch seconds as "yyyy年M月d日 HH:mm". */
    public static String getdate(long time) {
        // 年, 月 and 日 are literal text, since only ASCII letters are pattern letters.
        return format("yyyy年M月d日 HH:mm", time * 1000);
    }

    /** Epoch ms as "yyyy年M月", the month header of the replay list. */
    public static String getMonthDetail(long ms) {
        return format("yyyy年M月", ms);
    }

    private static String format(String pattern, long ms) {
        // A new formatter per call, so concurrent calls share no state; Locale.CHINA fixes the
        // formatting locale.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(ms));
    }
}
