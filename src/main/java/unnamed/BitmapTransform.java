/*
 * Base transform whose default transform method throws a NullPointerException.
 */
package unnamed;

import android.graphics.Bitmap;

public class BitmapTransform {
    public Bitmap transform(Bitmap bitmap) {
        throw null;
    }
}
