/*
 * Date helpers: checking a typed date string, formatting epoch ms, opening a date picker on a
 * given day and computing age in whole years. Each formatter is made per call, so the methods
 * share no formatter state between threads.
 */
package io.iplay.openlive.utils;

import com.fourmob.datetimepicker.date.DatePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils {

    /**
     * A real calendar date written "yyyy-M-d" or "yyyy.M.d" (month and day with or without a
     * leading zero). Null is not a date.
     */
    public static boolean isValidDate(String str) {
        // The regex fixes the shape and the backreference \1 forces both separators to match, so a
        // string mixing "-" and "." fails before any parsing.
        if (str == null || !str.matches("\\d{4}([-.])\\d{1,2}\\1\\d{1,2}")) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d", Locale.US);
        // Non-lenient parsing rejects impossible days such as a 30th of February instead of
        // rolling them into March.
        format.setLenient(false);
        try {
            // Dots become dashes so one pattern parses both spellings; "M" and "d" also accept two
            // digits, so a month or day with a leading zero passes.
            format.parse(str.replace('.', '-'));
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * Epoch ms as "yyyy.M.d", the form the birthday picker writes.
     */
    public static String long2DateString(long ms) {
        return new SimpleDateFormat("yyyy.M.d", Locale.US).format(new Date(ms));
    }

    /**
     * A date picker opened on the day of the given epoch ms.
     */
    public static DatePickerDialog initDatePickerDialog(DatePickerDialog.OnDateSetListener listener, long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        // Calendar.MONTH is 0-based (January is 0) and is passed as is.
        return DatePickerDialog.newInstance(listener, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), false);
    }

    /**
     * Whole years from the birthday to today.
     */
    public static int getAgeByBirthday(Date birthday) {
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        // Year difference first, then one less if this year's birthday is still ahead: born on day
        // 15 of month 6 in year Y, on day 14 of month 6 in year Y+14 it gives 14 - 1 = 13, and on
        // day 15 it gives 14.
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH) && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }
}
