package unnamed;

/**
 * What the edit menu's pages tell the screen that holds them.
 */
public interface EditMenuCallback {
    /**
     * A tab of the menu was clicked: the menu opens.
     */
    void onTabClicked();

    /**
     * A page is about to open an editor screen.
     */
    void onOpenEditor();
}
