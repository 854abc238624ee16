package unnamed;

/**
 * Stand-in for an entry of the tab list that TabGroup describes; nothing reads it here.
 */
public interface TabEntry extends TabItem {
}
