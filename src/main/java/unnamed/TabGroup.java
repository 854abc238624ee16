/*
 * Describes a tab section: a title, its tab entries and display settings. The constructor copies
 * the given entries into two separate lists, one typed as TabEntry for getItems and one as TabItem
 * for getTabItems, and replaces null colors or text size with defaults.
 */
package unnamed;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public final class TabGroup extends TabSection {
  public static final int GREY_COLOR = Color.rgb(204, 204, 204);
  public static final int ACCENT_COLOR = Color.rgb(12, 174, 206);
  public static final int DEFAULT_COLOR = ACCENT_COLOR;

  public final String title;
  public final List<TabEntry> items;
  public final List<TabItem> tabItems;
  public final int inactiveColor;
  public final int activeColor;
  public final int textSize;
  public final int tabWidth;
  public final int tabHeight;

  public TabGroup(
          String title,
          List<TabEntry> tabs,
          Integer inactiveColor,
          Integer activeColor,
          Integer textSize,
          int width,
          int height,
          boolean draw) {
    super();
    this.title = title;
    this.items = new ArrayList<>();
    this.tabItems = new ArrayList<>();


    // A null tab list leaves both lists empty instead of failing.
    if (tabs != null) {
      for (int i = 0; i < tabs.size(); i++) {
        TabEntry item = tabs.get(i);
        items.add(item);
        // Compiles only because TabEntry is assignable to TabItem; both lists hold the same entry
        // objects.
        tabItems.add(item);
      }
    }
    this.inactiveColor = inactiveColor != null ? inactiveColor : GREY_COLOR;
    this.activeColor = activeColor != null ? activeColor : DEFAULT_COLOR;
    // Text size defaults to 12; width and height are primitives and have no default.
    this.textSize = textSize != null ? textSize : 12;
    this.tabWidth = width;
    this.tabHeight = height;
  }

  public final int getInactiveColor() {
    return inactiveColor;
  }

  public final int getActiveColor() {
    return activeColor;
  }

  public final int getTextSize() {
    return textSize;
  }

  public final List<TabEntry> getItems() {
    // Returns the internal list itself, so callers' changes alter this group.
    return items;
  }

  public final int getTabWidth() {
    return tabWidth;
  }

  public final int getTabHeight() {
    return tabHeight;
  }

  @Override
  public final String getTitle() {
    return title;
  }

  @Override
  public final List<TabItem> getTabItems() {
    return tabItems;
  }
}
