/*
 * Carries only the emoticon's id; EmoticonView posts it on touch down, using its tag as the id.
 */
package unnamed;

/**
 * The emoticon with this id was touched and becomes the active one.
 */
public class EmoticonActiveEvent extends BusEvent {
    public long id;

    public EmoticonActiveEvent(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
