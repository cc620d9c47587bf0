package com.lanritia.lxkj.common.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * Dates for the sign-in calendar, whose weeks start on Sunday.
 */
public class DateUtil {

    /** The first day of the date's month, at midnight. */
    public static Date getSupportBeginDayofMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /** The date's day of the week, from 1 (Sunday) to 7 (Saturday). */
    public static int getCurrentDayOfWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /** The day that many days before the date. */
    public static Date getDateForLastDay(int days, Date date) {
        return getDateForNextDay(-days, date);
    }

    /** The day that many days after the date. */
    public static Date getDateForNextDay(int days, Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /** The number of days of this month. */
    public static int getCurrentMonthLastDay() {
        return Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
