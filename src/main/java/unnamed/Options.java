package unnamed;

import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

/**
 * A set of typed options.
 */
public final class Options implements Key {

    public final SimpleArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

    /**
     * Associate the given {@link Option} with the given value.
     *
     * @param key   The {@link Option}.
     * @param value The value.
     * @param <T>   The type of the value.
     * @return This object.
     */
    public <T> Options setValue(Option<T> key, T value) {
        values.put(key, value);
        return this;
    }

    /**
     * Returns the value the given {@link Option} is paired with or
     * {@link Option#getDefaultValue()} if no value has been paired with the given {@link Option}.
     *
     * @param key The {@link Option} to look up.
     * @param <T> The type of the value the {@link Option} is paired with.
     */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Option<T> key) {
        // containsKey rather than a null check, so a stored null is returned instead of the
        // default.
        return values.containsKey(key) ? (T) values.get(key) : key.getDefaultValue();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The digest follows the map's iteration order by index.
        for (int i = 0; i < values.size(); i++) {
            Option<?> key = values.keyAt(i);
            updateDiskCacheKey(key, values.valueAt(i), messageDigest);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> void updateDiskCacheKey(Option<T> key, Object value, MessageDigest md) {
        // The unchecked cast relies on setValue having paired each key with a value of its type.
        key.update((T) value, md);
    }

    public void putAll(Options other) {
        // Values from other replace any stored under the same key.
        values.putAll(other.values);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            // Equality and hash depend only on the stored values.
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{values=" + values + '}';
    }
}
