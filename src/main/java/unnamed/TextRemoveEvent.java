/*
 * Bus event carrying the id of a closed text sticker; TextViewManager.removeText drops the row
 * with that id, if there is one.
 */
package unnamed;

/**
 * Posted when a text sticker is closed on the preview: the text page drops the row with this id.
 */
public class TextRemoveEvent extends BusEvent {
    private long id;

    public TextRemoveEvent(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
