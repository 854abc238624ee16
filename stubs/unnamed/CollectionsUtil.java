package unnamed;

import java.util.LinkedHashMap;

/**
 * Stand-in for the dependency-injection library's collection helper.
 */
public final class CollectionsUtil {
    private CollectionsUtil() {
    }

    /**
     * A map that holds expectedSize entries without growing.
     */
    public static <K, V> LinkedHashMap<K, V> newLinkedHashMapWithExpectedSize(int expectedSize) {
        // Sizes the table by rounding n/0.75 up, where Dagger adds 1 before truncating, so some
        // sizes come out one smaller: 3 gives 4 here and 5 in Dagger.
        return new LinkedHashMap<>(expectedSize < 3 ? expectedSize + 1 : (int) Math.ceil(expectedSize / 0.75d));
    }
}
