/*
 * Converts between Calendar values and text in the fixed pattern yyyy-MM-dd'T'HH:mm:ss. The
 * pattern carries no time zone, so each method decides which zone the text is read in.
 */
package com.seldeto.getride.driver.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class ConvertTime {

    private String TAG = " ConvertTime ";
    public final String mDateFormat = "yyyy-MM-dd'T'HH:mm:ss";
    private Calendar mCalendar;

    public ConvertTime(Calendar calendar) {
        this.mCalendar = calendar;
    }

    public ConvertTime() {

    }

    /**
     * Requires the Calendar constructor; after the no-argument one, mCalendar is null and this
     * throws NullPointerException. Formats in the device's default zone.
     */
    public String getCurrentDate() {
        SimpleDateFormat daFormat = new SimpleDateFormat(mDateFormat);
        return daFormat.format(mCalendar.getTime());
    }

    /**
     * Returns milliseconds, positive when currentTime is later: 10:00:05 minus 10:00:00 gives
     * 5000.
     */
    public long subtractTwoCalendar(Calendar currentTime, Calendar time) {
        long diff = currentTime.getTimeInMillis() - time.getTimeInMillis();
        return diff;
    }

    /**
     * Reads the text in the default zone, not UTC, then puts that instant into a UTC calendar. In
     * a UTC+2 default zone, 10:00:00 becomes HOUR_OF_DAY 8. Returns null on any failure, and the
     * local mCalendar leaves the field unchanged.
     */
    public Calendar string2Calendar(String time_string) {
        Calendar mCalendar = null;
        try {
            SimpleDateFormat format = new SimpleDateFormat(mDateFormat);
            Date mDate = format.parse(time_string);
            mCalendar = Calendar.getInstance(TimeZone.getTimeZone("Etc/UTC"));
            mCalendar.setTime(mDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mCalendar;
    }

    /**
     * Reads the text as UTC and returns a calendar in the default zone holding the same instant.
     * With a UTC+2 default, 10:00:00 gives HOUR_OF_DAY 12. Returns null if parsing fails.
     */
    public Calendar gmt00CalendarToCurrentTimeZone(String time_string) {

        Calendar c = null;

        /* convert Str (format: yyyy-MM-dd'T'HH:mm:ss) to Date with time-zone only GMT.*/
        try {
            SimpleDateFormat sGMT = new SimpleDateFormat(mDateFormat);
            sGMT.setTimeZone(TimeZone.getTimeZone("Etc/UTC"));
            Date dMessage = sGMT.parse(time_string);

            /* convert Date with time-zone GMT to SimpleDateFormat with time-zone default. */
            SimpleDateFormat sdfCurrent = new SimpleDateFormat(mDateFormat);
            TimeZone mTimeZone = TimeZone.getDefault();
            sdfCurrent.setTimeZone(mTimeZone);

            /* convert date to Calendar to with current time-zone format. */
            c = new GregorianCalendar();
            c.setTime(dMessage);
            c.setTimeZone(mTimeZone);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return c;
    }
}
