/*
 * Formats the current moment as text.
 */
package com.evdatra.liangyuan.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /** The current time as "yyyy-MM-dd HH:mm:ss". */
    public static String formatTime() {
        // A formatter per call avoids sharing SimpleDateFormat, which is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
