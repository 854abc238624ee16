/*
 * Stateless static helpers: calendar-day arithmetic, streaming a raw resource to a file, and
 * dp-to-pixel conversion, plus two shared constants.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Date;

/**
 * Small helpers shared by the screens.
 */
public class AppUtils {

    /**
     * Back presses between two rating prompts: the prompt shows on presses 1, 4, 7 and so on.
     */
    public static final int RATING_PROMPT_COUNT = 3;

    /**
     * Promoted app icons are kept on disk both as fetched and as shown.
     */
    public static final DiskCacheStrategy ICON_CACHE_STRATEGY = DiskCacheStrategy.ALL;

    /**
     * Returns a new date the given number of calendar days after date (before it when negative).
     */
    public static Date addDays(Date date, int days) {
        // Calendar uses the default time zone and rolls across month and year ends, so the last
        // day of a month plus 1 gives the first day of the next.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /**
     * Copies the raw resource to the file at destPath, replacing what is there.
     */
    public static void copyRawResource(Context context, int rawId, String destPath) throws IOException {
        // try-with-resources closes both streams even when a read or write throws;
        // FileOutputStream truncates an existing file before writing.
        try (InputStream in = context.getResources().openRawResource(rawId);
             OutputStream out = new FileOutputStream(destPath)) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at end of stream, and only the bytes actually read are written, so a
            // final partial buffer is not padded.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    /**
     * Converts density-independent pixels to pixels on this device.
     */
    public static int dpToPx(int dp) {
        // Uses the system display density: 10 dp at density 2.625 gives 26.25, rounded to 26 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
