/*
 * One helper that turns a millisecond count into a zero-padded minutes:seconds label.
 */
package unnamed;

import java.util.Locale;

/**
 * Time labels of the music trimmer.
 */
public class TimeUtils {

    /**
     * Formats milliseconds as minutes and seconds, "mm:ss" (65,500 gives "01:05").
     */
    public static String formatMillis(int millis) {
        int seconds = millis / 1000;
        // Locale.US keeps ASCII digits whatever the device language; minutes are not capped, so
        // 3,600,000 ms gives "60:00".
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
