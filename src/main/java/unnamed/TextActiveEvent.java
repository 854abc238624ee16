/*
 * Bus event carrying the id of the text sticker that became active; TextViewManager highlights the
 * row with that id.
 */
package unnamed;

/**
 * Posted when a text sticker's help box is shown: id is the sticker's tag, the id of its
 * TextSticker.
 */
public class TextActiveEvent extends BusEvent {
    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
