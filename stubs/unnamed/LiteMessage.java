package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Stand-in for protobuf's lite message base, as its text printer reads it.
 */
public abstract class LiteMessage implements ProtoMessage {
    public UnknownFields unknownFields;

    /**
     * Calls the no-argument method on target; a failure comes back as a RuntimeException.
     */
    public static Object invokeMethod(Method method, Object target) {
        // Unlike protobuf, which unwraps an InvocationTargetException and rethrows a runtime cause
        // as is, this wraps every failure alike.
        try {
            return method.invoke(target);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException("Couldn't use Java reflection to implement protocol message reflection.", e);
        }
    }

    /**
     * A message that can hold extensions.
     */
    public abstract static class Extendable extends LiteMessage {
        public SortedArrayMap<ExtensionKey, Object> extensions;
    }

    /**
     * The key of one extension.
     */
    public static class ExtensionKey implements Comparable<ExtensionKey> {
        public int number;

        @Override
        public int compareTo(ExtensionKey other) {
            return Integer.compare(number, other.number);
        }
    }
}
