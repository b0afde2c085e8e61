package net.zalrodor.zenvivel.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts of the old Ice screens: coupon sale and payment times, message dates and suggestion
 * dates told relative to today.
 */
public class DateUtil {

    /** Format code for a month, day and time, such as "06月18日 10:00". */
    public static final int FORMAT_MONTH_DAY_TIME = 16;

    private static final String FULL_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private DateUtil() {
    }

    /**
     * The time as "MM月dd日 HH:mm" for {@link #FORMAT_MONTH_DAY_TIME}, otherwise as
     * "yyyy-MM-dd HH:mm:ss".
     */
    public static String formatDateTime(long millis, int format) {
        String pattern = format == FORMAT_MONTH_DAY_TIME ? "MM月dd日 HH:mm" : FULL_PATTERN;
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** The time as "yyyy-MM-dd HH:mm". */
    public static String milliseconds2str4(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    /**
     * A "yyyy-MM-dd HH:mm:ss" date told against now: "今天 HH:mm", "昨天 HH:mm", "MM-dd HH:mm" in this
     * year, else "yyyy-MM-dd". A text in another form comes back as it is.
     */
    public static String refFormatNowDate(String date) {
        Date time;
        try {
            time = new SimpleDateFormat(FULL_PATTERN, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return date;
        }
        Calendar then = Calendar.getInstance();
        then.setTime(time);
        Calendar now = Calendar.getInstance();
        String clock = new SimpleDateFormat("HH:mm", Locale.CHINA).format(time);
        if (then.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(time);
        }
        int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        if (days == 0) {
            return "今天 " + clock;
        } else if (days == 1) {
            return "昨天 " + clock;
        }
        return new SimpleDateFormat("MM-dd", Locale.CHINA).format(time) + " " + clock;
    }
}
