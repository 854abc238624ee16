/*
 * Callback interface with one method, onDone, which takes no arguments.
 */
package unnamed;

public interface DoneListener
{
    public void onDone();
}
