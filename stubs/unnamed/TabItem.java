package unnamed;

/**
 * Stand-in for an item of the tab list that TabGroup describes; nothing reads it here.
 */
public interface TabItem {
}
