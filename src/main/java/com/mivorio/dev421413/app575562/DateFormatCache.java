/*
 * Hands out one SimpleDateFormat per pattern and per thread, always set to UTC, from a map that
 * each thread holds through a SoftReference. Because of this, formats are never shared between
 * threads.
 */
package com.mivorio.dev421413.app575562;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

final class DateFormatCache {
    private static final ThreadLocal<SoftReference<Map<String, SimpleDateFormat>>> formatters = new SoftMapThreadLocal();

    public static SimpleDateFormat getFormat(final String pattern, final boolean useDeviceLocale)
    {
        Map<String,SimpleDateFormat> formatMap = formatters.get().get();
        // The garbage collector may clear the soft reference under memory pressure. A fresh map is
        // then built and stored, and formats are created again on demand.
        if (formatMap == null)
        {
            formatMap = new HashMap<>();
            formatters.set(new SoftReference<Map<String,SimpleDateFormat>>(formatMap));
        }

        SimpleDateFormat result = formatMap.get(pattern);
        if (result == null)
        {
            if (useDeviceLocale)
            {
                result = new SimpleDateFormat(pattern, Locale.getDefault());
            }
            else
            {
                result = new SimpleDateFormat(pattern, Locale.US);
            }
            result.setTimeZone(TimeZone.getTimeZone("UTC"));
            formatMap.put(pattern, result);
        }

        return result;
    }

}
