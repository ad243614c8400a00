/*
 * Supplies the current time in seconds corrected to a server timestamp, plus formatting and
 * calendars in a fixed GMT+8 zone.
 */
package com.norvenia.client.utils;

import android.os.SystemClock;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class Clock {
    public static String timeZoneId = "GMT+8";
    private static long syncServerTime;
    private static long syncElapsedRealtime;

    /**
     * Takes seconds, not milliseconds; for example 0 formats as 1970-01-01 08:00 in GMT+8.
     */
    public static String formatTime(long timestamp){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        formatter.setTimeZone(TimeZone.getTimeZone(timeZoneId));

        return formatter.format(new Date(timestamp * 1000));
    }


    public static void setServerTime(long syncServerTime) {
        Clock.syncServerTime = syncServerTime;
        // Pairs the server seconds with the monotonic boot clock so later reads are unaffected by
        // changes to the device clock.
        Clock.syncElapsedRealtime = SystemClock.elapsedRealtime();
    }

    public static long getCurrentTimeSeconds() {

        // Before any sync, or after a sync with zero, falls back to the device clock.
        if (syncElapsedRealtime == 0 || syncServerTime == 0) {
            return System.currentTimeMillis() / 1000;
        }else{
            // Example: a sync at server time 1000 with elapsed 5000 ms, read at elapsed 8500 ms,
            // gives 3500/1000 = 3 plus 1000, so 1003.
            return (SystemClock.elapsedRealtime() - syncElapsedRealtime) / 1000 + syncServerTime;
        }
    }

    public static Date getCurrentDate(){
        return new Date(getCurrentTimeSeconds() * 1000);
    }

    public static String formatTimeString(String time){
        return formatTime(Long.parseLong(time));
    }

    public static Calendar getCalendar(){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        calendar.setTime(Clock.getCurrentDate());

        return calendar;
    }
}
