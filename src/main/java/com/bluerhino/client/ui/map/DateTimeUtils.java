package com.bluerhino.client.ui.map;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Times shown on the dispatch screen. */
public class DateTimeUtils {

    /** A time span held as a Date (milliseconds since 0), as minutes and seconds: 65000 is "01:05". */
    public static String formatTime(Date span) {
        SimpleDateFormat format = new SimpleDateFormat("mm:ss", Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(span);
    }
}
