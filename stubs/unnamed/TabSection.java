package unnamed;

import java.util.List;

/**
 * Stand-in for the tab list section that TabGroup fills in: a title and its items.
 */
public abstract class TabSection {
    public abstract String getTitle();

    public abstract List<TabItem> getTabItems();
}
