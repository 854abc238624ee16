/*
 * Decodes a bitmap from one string argument and two integer arguments.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapLoader {
    Bitmap decodeBitmap(String str, int i, int i2);
}
