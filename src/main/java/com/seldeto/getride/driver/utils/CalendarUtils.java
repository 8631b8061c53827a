package com.seldeto.getride.driver.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers for server times and "once a day" checks.
 */
public class CalendarUtils {

    /**
     * True when lastSeen falls on an earlier calendar day (device time zone) than now.
     */
    public static boolean isNextDays(Date now, Date lastSeen) {
        return startOfDay(lastSeen).before(startOfDay(now));
    }

    private static Calendar startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * A server time in GMT (yyyy-MM-dd'T'HH:mm:ss; anything after it is ignored) as a Calendar
     * in the device time zone; null when the text does not parse. See ConvertTime.
     */
    public static Calendar gmt00CalendarToCurrentTimeZone(String gmtTime) {
        return new ConvertTime().gmt00CalendarToCurrentTimeZone(gmtTime);
    }
}
