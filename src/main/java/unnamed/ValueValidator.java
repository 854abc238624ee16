/*
 * A single-method check that answers whether an int value is accepted.
 */
package unnamed;

public interface ValueValidator
{
    boolean isValid(int value);
}
