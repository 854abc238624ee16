/*
 * Turns one show image into a square bitmap in three steps. A bounds-only decode measures the
 * file, a sampled decode loads a smaller copy, and the centre crop of that copy is scaled onto a
 * size x size ARGB bitmap. The decoded copy is recycled once drawn, and getWidth and getHeight
 * report the square's edge.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * One image of the show, decoded from its file and cropped to a size x size square around its
 * centre. A file that cannot be decoded gives a black square.
 */
public class FrameSource implements InterItem, ProgressHost {
    public Bitmap bitmap;

    public FrameSource(String path, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Decoded at the largest power-of-two reduction that keeps the short side at least size.
        int sample = 1;
        // Trace for a 4000x3000 photo and size 720: 3000/2 is 1500 and 3000/4 is 750, both at
        // least 720, but 3000/8 is 375, so sample is 4 and the decode is about 1000x750.
        while (Math.min(options.outWidth, options.outHeight) / (sample * 2) >= size) {
            sample *= 2;
        }
        // Fresh options, so inJustDecodeBounds is off and this decode returns pixels.
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap source = BitmapFactory.decodeFile(path, options);
        bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        if (source != null) {
            // The crop is the largest centred square. A 1000x750 decode gives side 750, left 125
            // and top 0, and filtering smooths its scaling to size x size.
            int side = Math.min(source.getWidth(), source.getHeight());
            int left = (source.getWidth() - side) / 2;
            int top = (source.getHeight() - side) / 2;
            new Canvas(bitmap).drawBitmap(source, new Rect(left, top, left + side, top + side),
                    new Rect(0, 0, size, size), new Paint(Paint.FILTER_BITMAP_FLAG));
            source.recycle();
        } else {
            bitmap.eraseColor(Color.BLACK);
        }
    }

    @Override
    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public int getWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getHeight() {
        return bitmap.getHeight();
    }
}
