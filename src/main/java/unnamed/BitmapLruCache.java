package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.app.photovideomakerex.PhotoVideoApplication;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * LRU cache bounded by total bitmap bytes, not entry count. All map and size access is
 * synchronized on this.
 */
public class BitmapLruCache {
    public LinkedHashMap<String, Bitmap> map;

    /**
     * Size of this cache in units. Not necessarily the number of elements.
     */
    public int size;
    public int maxSize;


    public BitmapLruCache(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException();
        }
        this.maxSize = maxSize;
        // With accessOrder true, iteration runs least recently used first, and both get and put
        // count as a use.
        this.map = new LinkedHashMap<String, Bitmap>(10, 0.75f, true);
    }

    /**
     * Returns the bitmap cached for {@code key}, or null if there is none.
     * A hit marks the entry as most recently used.
     */
    public Bitmap get(String key) {

        if (key == null) {
            throw new NullPointerException();
        }

        Bitmap mapValue;
        synchronized (this) {
            mapValue = map.get(key);
        }

        return mapValue;
    }

    /**
     * Caches {@code value} for {@code key} and trims the cache to its maximum size.
     *
     * @return always true.
     */
    public boolean put(String key, Bitmap value) {
        if (key == null || value == null) {
            throw new NullPointerException();
        }

        synchronized (this) {
            // Adding the new size before subtracting the replaced value keeps size right when a
            // key is overwritten.
            size += sizeOf(key, value);
            Bitmap previous = map.put(key, value);
            if (previous != null) {
                size -= sizeOf(key, previous);
            }
        }
        // Trimming runs after the put lock is released, so other threads may interleave between
        // evictions.
        trimToSize(maxSize);
        return true;
    }

    /**
     * Returns the image at path, decoding and caching it on a miss: an absolute path is a file, a
     * relative one an asset. Null when it cannot be decoded.
     */
    public Bitmap getBitmap(String path) {
        Bitmap bitmap = get(path);
        if (bitmap == null) {
            try (InputStream in = path.startsWith("/") ? new FileInputStream(path)
                    : PhotoVideoApplication.getAppInstance().getAssets().open(path)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                return null;
            }
            if (bitmap != null) {
                put(path, bitmap);
            }
        }
        return bitmap;
    }

    public void evictAll() {
        trimToSize(-1); // -1 will evict 0-sized elements
    }

    /**
     * Must return the same value for a bitmap when it is added and when it is removed, or size
     * drifts.
     */
    public final int sizeOf(String key, Bitmap value) {
        // Example: 400 row bytes times 50 rows counts as 20,000 units.
        return value.getRowBytes() * value.getHeight();
    }

    public final void trimToSize(int maxSize) {
        while (true) {
            String key;
            Bitmap value;
            synchronized (this) {
                // An inconsistent size can never be trimmed away, so it is reported instead.
                if (size < 0 || (map.isEmpty() && size != 0)) {
                    throw new IllegalStateException(getClass().getName() + ".sizeOf() is reporting inconsistent results!");
                }

                if (size <= maxSize || map.isEmpty()) {
                    break;
                }

                // The first entry in access order is the least recently used one.
                Map.Entry<String, Bitmap> toEvict = map.entrySet().iterator().next();
                if (toEvict == null) {
                    break;
                }
                key = toEvict.getKey();
                value = toEvict.getValue();
                map.remove(key);
                size -= sizeOf(key, value);
            }
        }
    }
}
