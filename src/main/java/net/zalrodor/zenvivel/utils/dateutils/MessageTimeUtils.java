/*
 * Turns a message Date into a relative label by testing it against time windows in a fixed order:
 * today, yesterday, this week, this year, then anything else. The label is formatted with a
 * pattern loaded from the app's string resources. Each test asks a range builder for a TimeInfo
 * holding start and end milliseconds, worked out afresh from the current clock with
 * Calendar.getInstance, so the same date gets a different label as time passes and nothing is
 * cached. Those range builders are public, next to helpers that convert between date text, Date
 * objects and millisecond strings. The class keeps no fields, so all state is local to each call.
 */
package net.zalrodor.zenvivel.utils.dateutils;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import net.zalrodor.zenvivel.EjyApp;
import net.zalrodor.zenvivel.R;

public class MessageTimeUtils {

    private MessageTimeUtils() {
    }

    /**
     * Takes the first window that contains the date. isSameDay is tested before isYesterday and
     * isSameWeek because the week window also covers today and yesterday, so reordering the tests
     * would label today's messages with a weekday. A null date throws at getTime.
     */
    public static String getHHTimestampString(Date date) {
        String timestamp = null;
        long time = date.getTime();
        if (isSameDay(time)) {//当天则显示时间
            Calendar gc = GregorianCalendar.getInstance();
            gc.setTime(date);
            // The pattern is read from string resources through EjyApp.getContext() on every call,
            // so a context must be available and the text follows the current resource
            // configuration.
            String format_24=EjyApp.getContext().getResources().getString(R.string.today_24);
            SimpleDateFormat format = new SimpleDateFormat(format_24, Locale.getDefault());
            timestamp = format.format(date);
        } else if (isYesterday(time)) {
            Calendar gc = GregorianCalendar.getInstance();
            gc.setTime(date);
            String yeasterday_24=EjyApp.getContext().getResources().getString(R.string.yesterday_24);
            SimpleDateFormat format = new SimpleDateFormat(yeasterday_24, Locale.getDefault());
            timestamp = format.format(date);
        } else if (isSameWeek(time)) {//本周，显示周几
            Calendar gc = GregorianCalendar.getInstance();
            String today_24_sanme_week=EjyApp.getContext().getResources().getString(R.string.today_24_sanme_week);
            SimpleDateFormat format = new SimpleDateFormat(today_24_sanme_week, Locale.getDefault());
            gc.setTime(date);
            // getWeekOfDate gives the weekday in Chinese, joined to the time with one space.
            // Unlike the other branches, this one adds no trailing space.
            String week = getWeekOfDate(date);
            timestamp = week + " " + format.format(date);
        } else if (isSameYear(time)) {
            Calendar gc1 = GregorianCalendar.getInstance();
            gc1.setTime(date);
            int hour = gc1.get(Calendar.HOUR_OF_DAY);
            // Hours fall into four buckets: 18–23, 0–6, 12–17, and the rest, 7–11. For example,
            // hour 11 fails all three tests and ends in the last branch. In this method all four
            // buckets load the same the_year_24 pattern, so the bucket does not change the result.
            if (hour > 17) {
                String the_year_24_night=EjyApp.getContext().getResources().getString(R.string.the_year_24);
                SimpleDateFormat format = new SimpleDateFormat(the_year_24_night, Locale.getDefault());
                timestamp = format.format(date) + " ";
            } else if (hour >= 0 && hour <= 6) {
                String the_year_24_morining=EjyApp.getContext().getResources().getString(R.string.the_year_24);
                SimpleDateFormat format = new SimpleDateFormat(the_year_24_morining, Locale.getDefault());
                timestamp = format.format(date) + " ";
            } else if (hour > 11 && hour <= 17) {
                String the_year_24_pm=EjyApp.getContext().getResources().getString(R.string.the_year_24);
                SimpleDateFormat format = new SimpleDateFormat(the_year_24_pm, Locale.getDefault());
                timestamp = format.format(date) + " ";
            } else {
                String the_year_24_am=EjyApp.getContext().getResources().getString(R.string.the_year_24);
                SimpleDateFormat format = new SimpleDateFormat(the_year_24_am, Locale.getDefault());
                timestamp = format.format(date) + " ";
            }
        } else {
            // Reached by dates before this year, and also by any time later than now, because the
            // year window ends at the current instant.
            Calendar gc = GregorianCalendar.getInstance();
            gc.setTime(date);
            String no_same_year=EjyApp.getContext().getResources().getString(R.string.no_same_year);
            SimpleDateFormat format = new SimpleDateFormat(no_same_year, Locale.getDefault());
            timestamp = format.format(date) + " ";
        }
        return timestamp;
    }


    /**
     * Uses the same window order as getHHTimestampString, but every tier also splits by hour of
     * day and loads a separate pattern per bucket, such as today_night or week_am. Every result
     * ends with one space.
     */
    public static String gethhTimestampString(Date date) {
        String timestamp = null;
        long time = date.getTime();
        if (isSameDay(time)) {//当天则显示时间
            Calendar gc = GregorianCalendar.getInstance();
            gc.setTime(date);
            int hour = gc.get(Calendar.HOUR_OF_DAY);
            // hour > 17 means 18–23. Hour 17 itself goes to the pm branch, hour 6 to the morning
            // branch and hour 7 to the am branch.
            if (hour > 17) {
                String today_night=EjyApp.getContext().getResources().getString(R.string.today_night);
                SimpleDateFormat format = new SimpleDateFormat(today_night, Locale.getDefault());
                timestamp = format.format(date) + " ";
            } else if (hour >= 0 && hour <= 6) {
                String today_morining=EjyApp.getContext().getResources().getString(R.string.today_morining);
                SimpleDateFormat format = new SimpleDateFormat(today_morining, Locale.getDefault());
                timestamp = format.format(date) + " ";
            } else if (hour > 11 && hour <= 17) {
                String today_pm=EjyApp.getContext().getResources().getString(R.string.today_pm);
                SimpleDateFormat format = new SimpleDateFormat(today_pm, Locale.getDefault());
                timestamp = format.format(date) + " ";
            } else {
                String today_am=EjyApp.getContext().getResources().getString(R.string.today_am);
                SimpleDateFormat format = new SimpleDateFormat(today_am, Locale.getDefault());
                timestamp = format.format(date) + " ";
            }
        } else if (isYesterday(time)) {
            Calendar gc = GregorianCalendar.getInstance();
            gc.setTime(date);
            int hour = gc.get(Calendar.HOUR_OF_DAY);
            if (hour > 17) {
                String yesterday_night=EjyApp.getContext().getResources().getString(R.string.yesterday_night);
                SimpleDateFormat format = new SimpleDateFormat(yesterday_night, Locale.getDefault());
                // Yesterday labels start with the yesterday resource text and a space, followed by
                // the bucket pattern's output.
                timestamp = EjyApp.getContext().getResources().getString(R.string.yesterday) + " " + format.format(date) + " ";
            } else if (hour >= 0 && hour <= 6) {
                String yesterday_morning=EjyApp.getContext().getResources().getString(R.string.yesterday_morning);
                SimpleDateFormat format = new SimpleDateFormat(yesterday_morning, Locale.getDefault());
                timestamp = EjyApp.getContext().getResources().getString(R.string.yesterday) + " " + format.format(date) + " ";
            } else if (hour > 11 && hour <= 17) {
                String yesterday_pm=EjyApp.getContext().getResources().getString(R.string.yesterday_pm);
                SimpleDateFormat format = new SimpleDateFormat(yesterday_pm, Locale.getDefault());
                timestamp = EjyApp.getContext().getResources().getString(R.string.yesterday) + " " + format.format(date) + " ";
            } else {
                String yesterday_am=EjyApp.getContext().getResources().getString(R.string.yesterday_am);
                SimpleDateFormat format = new SimpleDateFormat(yesterday_am, Locale.getDefault());
                timestamp = EjyApp.getContext().getResources().getString(R.string.yesterday) + " " + format.format(date) + " ";
            }
        } else if (isSameWeek(time)) {//本周,显示周几
            Calendar gc = GregorianCalendar.getInstance();
            gc.setTime(date);
            int hour = gc.get(Calendar.HOUR_OF_DAY);
            if (hour > 17) {
                String week_night=EjyApp.getContext().getResources().getString(R.string.week_night);
                SimpleDateFormat format = new SimpleDateFormat(week_night, Locale.getDefault());
                // The weekday name comes first, then the output of the bucket pattern.
                String week = getWeekOfDate(date);
                timestamp = week + " " + format.format(date) + " ";
            } else if (hour >= 0 && hour <= 6) {
                String week_morning=EjyApp.getContext().getResources().getString(R.string.week_morning);
                SimpleDateFormat format = new SimpleDateFormat(week_morning, Locale.getDefault());
                String week = getWeekOfDate(date);
                timestamp = week + " " + format.format(date) + " ";
            } else if (hour > 11 && hour <= 17) {
                String week_pm=EjyApp.getContext().getResources().getString(R.string.week_pm);
                SimpleDateFormat format = new SimpleDateFormat(week_pm, Locale.getDefault());
                String week = getWeekOfDate(date);
                timestamp = week + " " + format.format(date) + " ";
            } else {
                String week_am=EjyApp.getContext().getResources().getString(R.string.week_am);
                SimpleDateFormat format = new SimpleDateFormat(week_am, Locale.getDefault());
                String week = getWeekOfDate(date);
                timestamp = week + " " + format.format(date) + " ";
            }
        } else if (isSameYear(time)) {
            Calendar gc = GregorianCalendar.getInstance();
            gc.setTime(date);
            int hour = gc.get(Calendar.HOUR_OF_DAY);
            if (hour > 17) {
                String the_year_24_night=EjyApp.getContext().getResources().getString(R.string.the_year_24_night);
                SimpleDateFormat format = new SimpleDateFormat(the_year_24_night, Locale.getDefault());
                timestamp = format.format(date) + " ";
            } else if (hour >= 0 && hour <= 6) {
                String the_year_24_morning=EjyApp.getContext().getResources().getString(R.string.the_year_24_morning);
                SimpleDateFormat format = new SimpleDateFormat(the_year_24_morning, Locale.getDefault());
                timestamp = format.format(date) + " ";
            } else if (hour > 11 && hour <= 17) {
                String the_year_24_pm=EjyApp.getContext().getResources().getString(R.string.the_year_24_pm);
                SimpleDateFormat format = new SimpleDateFormat(the_year_24_pm, Locale.getDefault());
                timestamp = format.format(date) + " ";
            } else {
                String the_year_24_am=EjyApp.getContext().getResources().getString(R.string.the_year_24_am);
                SimpleDateFormat format = new SimpleDateFormat(the_year_24_am, Locale.getDefault());
                timestamp = format.format(date) + " ";
            }
        } else {
            // Dates from earlier years land here, and so does any time after now that is not in
            // this week, since the year window stops at now.
            Calendar gc = GregorianCalendar.getInstance();
            gc.setTime(date);
            int hour = gc.get(Calendar.HOUR_OF_DAY);
            if (hour > 17) {
                String no_same_year_12_night=EjyApp.getContext().getResources().getString(R.string.no_same_year_12_night);
                SimpleDateFormat format = new SimpleDateFormat(no_same_year_12_night, Locale.getDefault());
                timestamp = format.format(date) + " ";
            } else if (hour >= 0 && hour <= 6) {
                String no_same_year_12_morning=EjyApp.getContext().getResources().getString(R.string.no_same_year_12_morning);
                SimpleDateFormat format = new SimpleDateFormat(no_same_year_12_morning, Locale.getDefault());
                timestamp = format.format(date) + " ";
            } else if (hour > 11 && hour <= 17) {
                String no_same_year_12_pm=EjyApp.getContext().getResources().getString(R.string.no_same_year_12_pm);
                SimpleDateFormat format = new SimpleDateFormat(no_same_year_12_pm, Locale.getDefault());
                timestamp = format.format(date) + " ";
            } else {
                String no_same_year_12_am=EjyApp.getContext().getResources().getString(R.string.no_same_year_12_am);
                SimpleDateFormat format = new SimpleDateFormat(no_same_year_12_am, Locale.getDefault());
                timestamp = format.format(date) + " ";
            }
        }
        return timestamp;
    }

    /**
     * 获取会话列表的时间戳
     */
    public static String getTimestampStringForCoversationList(Date date) {
        // There is no week or year tier here, so anything outside today and yesterday, whether
        // older or later, falls to the last branch.
        String timestamp = null;
        long time = date.getTime();
        if (isSameDay(time)) {//当天则显示时间
            Calendar gc = GregorianCalendar.getInstance();
            gc.setTime(date);
            int hour = gc.get(Calendar.HOUR_OF_DAY);
            if (hour > 17) {
                String today_night=EjyApp.getContext().getResources().getString(R.string.today_night);
                SimpleDateFormat format = new SimpleDateFormat(today_night, Locale.getDefault());
                timestamp = format.format(date) + " ";
            } else if (hour >= 0 && hour <= 6) {
                String today_morining=EjyApp.getContext().getResources().getString(R.string.today_morining);
                SimpleDateFormat format = new SimpleDateFormat(today_morining, Locale.getDefault());
                timestamp = format.format(date) + " ";
            } else if (hour > 11 && hour <= 17) {
                String today_pm=EjyApp.getContext().getResources().getString(R.string.today_pm);
                SimpleDateFormat format = new SimpleDateFormat(today_pm, Locale.getDefault());
                timestamp = format.format(date) + " ";
            } else {
                String today_am=EjyApp.getContext().getResources().getString(R.string.today_am);
                SimpleDateFormat format = new SimpleDateFormat(today_am, Locale.getDefault());
                timestamp = format.format(date) + " ";
            }
        } else if (isYesterday(time)) {
            Calendar gc = GregorianCalendar.getInstance();
            gc.setTime(date);
            int hour = gc.get(Calendar.HOUR_OF_DAY);
            if (hour > 17) {
                String yesterday_night=EjyApp.getContext().getResources().getString(R.string.yesterday_night);
                SimpleDateFormat format = new SimpleDateFormat(yesterday_night, Locale.getDefault());
                timestamp = EjyApp.getContext().getResources().getString(R.string.yesterday) + " " + format.format(date) + " ";
            } else if (hour >= 0 && hour <= 6) {
                String yesterday_morning=EjyApp.getContext().getResources().getString(R.string.yesterday_morning);
                SimpleDateFormat format = new SimpleDateFormat(yesterday_morning, Locale.getDefault());
                timestamp = EjyApp.getContext().getResources().getString(R.string.yesterday) + " " + format.format(date) + " ";
            } else if (hour > 11 && hour <= 17) {
                String yesterday_pm=EjyApp.getContext().getResources().getString(R.string.yesterday_pm);
                SimpleDateFormat format = new SimpleDateFormat(yesterday_pm, Locale.getDefault());
                timestamp = EjyApp.getContext().getResources().getString(R.string.yesterday) + " " + format.format(date) + " ";
            } else {
                String yesterday_am=EjyApp.getContext().getResources().getString(R.string.yesterday_am);
                SimpleDateFormat format = new SimpleDateFormat(yesterday_am, Locale.getDefault());
                timestamp = EjyApp.getContext().getResources().getString(R.string.yesterday) + " " + format.format(date) + " ";
            }
        } else {
            // All four buckets load the same the_day_before_yesterday_befor_list pattern, so the
            // hour has no effect, and no trailing space is added.
            Calendar gc = GregorianCalendar.getInstance();
            gc.setTime(date);
            int hour = gc.get(Calendar.HOUR_OF_DAY);
            if (hour > 17) {
                String the_day_before_yesterday_befor_list=EjyApp.getContext().getResources().getString(R.string.the_day_before_yesterday_befor_list);
                SimpleDateFormat format = new SimpleDateFormat(the_day_before_yesterday_befor_list, Locale.getDefault());
                timestamp = format.format(date);
            } else if (hour >= 0 && hour <= 6) {
                String the_day_before_yesterday_befor_list=EjyApp.getContext().getResources().getString(R.string.the_day_before_yesterday_befor_list);
                SimpleDateFormat format = new SimpleDateFormat(the_day_before_yesterday_befor_list, Locale.getDefault());
                timestamp = format.format(date);
            } else if (hour > 11 && hour <= 17) {
                String the_day_before_yesterday_befor_list=EjyApp.getContext().getResources().getString(R.string.the_day_before_yesterday_befor_list);
                SimpleDateFormat format = new SimpleDateFormat(the_day_before_yesterday_befor_list, Locale.getDefault());
                timestamp = format.format(date);
            } else {
                String the_day_before_yesterday_befor_list=EjyApp.getContext().getResources().getString(R.string.the_day_before_yesterday_befor_list);
                SimpleDateFormat format = new SimpleDateFormat(the_day_before_yesterday_befor_list, Locale.getDefault());
                timestamp = format.format(date);
            }
        }
        return timestamp;
    }

    /**
     * Both bounds are exclusive, so 00:00:00.000 and 23:59:59.999 of today fail this test and fall
     * through to the next window.
     */
    private static boolean isSameDay(long time) {
        TimeInfo timeInfo = MessageTimeUtils.getTodayStartAndEndTime();
        if (time > timeInfo.getStartTime() && time < timeInfo.getEndTime()) {
            return true;
        }
        return false;
    }

    /**
     * 把日期字符串转换成日期对象
     *
     * @param dateString 需要转换的字符串
     * @param formater   日期格式
     * @return 解析失败时返回 null
     */
    public static Date StringToDate(String dateString, String formater) {
        //注意formater的格式要与dateStr的格式相匹配，否则会抛出异常
        SimpleDateFormat sdf = new SimpleDateFormat(formater, Locale.getDefault());
        Date date = null;
        try {
            // SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of
            // failing. parse also reads from the start of the text and can ignore what follows a
            // match. Only a ParseException leads to null.
            date = sdf.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Uses the same exclusive bounds as isSameDay, against the window from
     * getYesterdayStartAndEndTime.
     */
    private static boolean isYesterday(long time) {
        TimeInfo timeInfo = MessageTimeUtils.getYesterdayStartAndEndTime();
        if (time > timeInfo.getStartTime() && time < timeInfo.getEndTime()) {
            return true;
        }
        return false;
    }

    /**
     * 根据日期获得星期
     */
    public static String getWeekOfDate(Date date) {
        String[] weekOfDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes this
        // Sunday-first array. For example, Wednesday is 4, which gives index 3.
        int w = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0)
            w = 0;
        return weekOfDays[w];
    }

    /**
     * Builds the window from two Calendar instances, each moved back one day from now. One is set
     * to 00:00:00.000 and the other to 23:59:59.999. If now is Wednesday 10:15, the window covers
     * all of Tuesday. add carries across month and year boundaries.
     */
    public static TimeInfo getYesterdayStartAndEndTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -1);//得到前一天
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long starTime = calendar.getTime().getTime();
        Calendar calendar2 = Calendar.getInstance();
        calendar2.add(Calendar.DATE, -1);//得到前一天
        calendar2.set(Calendar.HOUR_OF_DAY, 23);
        calendar2.set(Calendar.MINUTE, 59);
        calendar2.set(Calendar.SECOND, 59);
        calendar2.set(Calendar.MILLISECOND, 999);
        long endTime = calendar2.getTime().getTime();
        TimeInfo timeInfo = new TimeInfo();
        timeInfo.setStartTime(starTime);
        timeInfo.setEndTime(endTime);
        return timeInfo;
    }

    /**
     * Builds today's window the same way as the yesterday window, without shifting the date.
     */
    public static TimeInfo getTodayStartAndEndTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long starTime = calendar.getTime().getTime();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss S");
        Calendar calendar2 = Calendar.getInstance();
        calendar2.set(Calendar.HOUR_OF_DAY, 23);
        calendar2.set(Calendar.MINUTE, 59);
        calendar2.set(Calendar.SECOND, 59);
        calendar2.set(Calendar.MILLISECOND, 999);
        long endTime = calendar2.getTime().getTime();
        TimeInfo timeInfo = new TimeInfo();
        timeInfo.setStartTime(starTime);
        timeInfo.setEndTime(endTime);
        return timeInfo;
    }

    /**
     * Works like the yesterday window but two days back. On a Wednesday it spans all of Monday.
     */
    public static TimeInfo getBeforeYesterdayStartAndEndTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -2);//得到前两天
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long starTime = calendar.getTime().getTime();
        Calendar calendar2 = Calendar.getInstance();
        calendar2.add(Calendar.DATE, -2);//得到前两天
        calendar2.set(Calendar.HOUR_OF_DAY, 23);
        calendar2.set(Calendar.MINUTE, 59);
        calendar2.set(Calendar.SECOND, 59);
        calendar2.set(Calendar.MILLISECOND, 999);
        long endTime = calendar2.getTime().getTime();
        TimeInfo timeInfo = new TimeInfo();
        timeInfo.setStartTime(starTime);
        timeInfo.setEndTime(endTime);
        return timeInfo;
    }

    /**
     * 获取本月月开始与结束时间
     */
    public static TimeInfo getCurrentMonthStartAndEndTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DATE, 1);//设置为1号,当前日期既为本月第一天
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long starTime = calendar.getTime().getTime();
        // The end is the current instant, not the last millisecond of the month, so later times
        // this month fall outside the window.
        long endTime = Calendar.getInstance().getTime().getTime();
        TimeInfo timeInfo = new TimeInfo();
        timeInfo.setStartTime(starTime);
        timeInfo.setEndTime(endTime);
        return timeInfo;
    }

    /**
     * 获取上个月的第一天与最后一天
     */
    public static TimeInfo getLastMonthStartAndEndTime() {
        Calendar calendar = Calendar.getInstance();
        // add(MONTH, -1) may clamp the day, for example from day 31 into a 30-day month. set(DATE,
        // 1) right after makes that clamping irrelevant.
        calendar.add(Calendar.MONTH, -1);//上一个月
        calendar.set(Calendar.DATE, 1);//设置为1号,当前日期既为本月第一天
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long starTime = calendar.getTime().getTime();

        Calendar calendar2 = Calendar.getInstance();
        calendar2.add(Calendar.MONTH, -1);//上一个月
        calendar2.set(Calendar.DATE, 1);//设置为1号,当前日期既为本月第一天
        calendar2.set(Calendar.HOUR_OF_DAY, 23);
        calendar2.set(Calendar.MINUTE, 59);
        calendar2.set(Calendar.SECOND, 59);
        calendar2.set(Calendar.MILLISECOND, 999);
        // roll changes only the day field and does not carry into the month, so rolling day 1 back
        // by one wraps to that month's last day. For example, a 30-day month gives day 30, still
        // at 23:59:59.999.
        calendar2.roll(Calendar.DATE, -1);
        long endTime = calendar2.getTime().getTime();

        TimeInfo timeInfo = new TimeInfo();
        timeInfo.setStartTime(starTime);
        timeInfo.setEndTime(endTime);
        return timeInfo;
    }

    public static boolean isSameWeek(long time) {
        TimeInfo timeInfo = MessageTimeUtils.getThisWeekStartAndEndTime();
        // Bounds are exclusive, as in isSameDay. The window runs from Monday's start to Sunday's
        // end.
        if (time > timeInfo.getStartTime() && time < timeInfo.getEndTime()) {
            return true;
        }
        return false;
    }

    /**
     * getEndDayOfWeek calls getBeginDayOfWeek again, so the two ends each read the clock
     * separately.
     */
    public static TimeInfo getThisWeekStartAndEndTime() {
        Date beginDate = getBeginDayOfWeek();
        Date endDate = getEndDayOfWeek();
        TimeInfo timeInfo = new TimeInfo();
        timeInfo.setStartTime(beginDate.getTime());
        timeInfo.setEndTime(endDate.getTime());
        return timeInfo;
    }

    /**
     * 获得本周星期一的日期
     */
    public static Date getBeginDayOfWeek() {
        Date date = new Date();
        int dayOfWeek = 0;
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        // Sunday is 1 and is moved to 8, so that it counts as the last day of a Monday-to-Sunday
        // week.
        dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        if (dayOfWeek == 1) {
            dayOfWeek += 7;
        }

        // Adding 2 - dayOfWeek lands on Monday. Wednesday is 4, which adds -2. Sunday becomes 8,
        // which adds -6 and goes back to the Monday before it.
        cal.add(Calendar.DATE, 2 - dayOfWeek);

        Date monday = cal.getTime();
        return getDayStartTime(monday);
    }

    /**
     * 获得本周日的日期
     */
    public static Date getEndDayOfWeek() {
        Calendar cal = Calendar.getInstance();
        Date begin = getBeginDayOfWeek();
        cal.setTime(begin);
        // Adding 6 to DAY_OF_WEEK moves the date forward six days, as DATE would, taking Monday to
        // Sunday even across a month end.
        cal.add(Calendar.DAY_OF_WEEK, 6);
        Date sunday = cal.getTime();
        return getDayEndTime(sunday);
    }

    public static Timestamp getDayStartTime(Date d) {
        Calendar calendar = Calendar.getInstance();
        // A null date leaves the calendar at the current time, so the start of today is returned.
        if (null != d)
            calendar.setTime(d);
        // This set overload leaves milliseconds untouched, so the next line clears them. The
        // returned java.sql.Timestamp is a Date subclass.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return new Timestamp(calendar.getTimeInMillis());
    }

    public static Timestamp getDayEndTime(Date d) {
        Calendar calendar = Calendar.getInstance();
        if (null != d)
            calendar.setTime(d);
        // Sets the same day's 23:59:59. The next line makes it the last millisecond, 999. A null
        // date gives the end of today.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return new Timestamp(calendar.getTimeInMillis());
    }

    /**
     * 获取当前时间是当天的起始时间
     */
    public static Date getDayBegin() {
        Calendar cal = new GregorianCalendar();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * 获取当前时间的当天的结束时间
     */
    public static Date getDayEnd() {
        Calendar cal = new GregorianCalendar();
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        // MILLISECOND is never set, so it keeps the current clock's milliseconds. The result is
        // somewhere inside 23:59:59, unlike getDayEndTime, which sets 999.
        return cal.getTime();
    }

    public static String getTimestampStr() {
        // Milliseconds since the epoch as decimal text, the same form dateToStamp produces and
        // stampToDate reads.
        return Long.toString(System.currentTimeMillis());
    }

    public static boolean isSameYear(long time) {
        TimeInfo timeInfo = MessageTimeUtils.getCurrentYearStartAndEndTime();

        // The window ends at the current instant, so any time after now, even later today, counts
        // as outside this year.
        return time > timeInfo.getStartTime() && time < timeInfo.getEndTime();
    }

    public static TimeInfo getCurrentYearStartAndEndTime() {
        Calendar calendar = Calendar.getInstance();
        // Setting DAY_OF_YEAR and then MONTH and DATE all point at January 1 of the current year.
        // The time fields are then cleared to midnight.
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
        calendar.set(Calendar.DATE, 1);//设置为1月1号,当前日期既为本年第一天
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long starTime = calendar.getTime().getTime();
        long endTime = Calendar.getInstance().getTime().getTime();
        TimeInfo timeInfo = new TimeInfo();
        timeInfo.setStartTime(starTime);
        timeInfo.setEndTime(endTime);
        return timeInfo;
    }

    public static String dateToStamp(String s) throws ParseException {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Parses in the default time zone. Text that does not match the pattern throws
        // ParseException to the caller, unlike StringToDate, which returns null.
        Date date = simpleDateFormat.parse(s);
        long ts = date.getTime();
        res = String.valueOf(ts);
        return res;
    }

    public static String stampToDate(String s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Throws NumberFormatException on non-numeric text. The pattern has no millisecond field,
        // so milliseconds are dropped from the output.
        long lt = Long.parseLong(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    public static boolean isCloseEnough(long time1, long time2) {
        long diff = time1 - time2;
        if (diff < 0L) {
            diff = -diff;
        }

        // True only when the two times are strictly under 30 seconds apart, in either order. For
        // example, 1000 and 30999 differ by 29999 and pass, while 1000 and 31000 differ by 30000
        // and fail.
        return diff < 30000L;
    }
}
