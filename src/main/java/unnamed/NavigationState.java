/*
 * Static, process-wide page index shared between screens; it starts at 0.
 */
package unnamed;

/**
 * Where the home screen is sent back to: the page it should show.
 */
public class NavigationState {
    public static int targetPage;
}
