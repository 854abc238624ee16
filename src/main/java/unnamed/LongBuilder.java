/*
 * A copyable list of Long values whose withSize returns a LongBuilder for totalSize.
 */
package unnamed;

public interface LongBuilder extends CopyableList<Long> {
    LongBuilder withSize(int totalSize);
}
