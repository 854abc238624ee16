/*
 * A bus event pairing a target id with the Emoticon to show there. The id is the same Long that an
 * EmoticonView carries as its tag.
 */
package unnamed;

import com.app.photovideomakerex.Pojo.Emoticon;

/**
 * Puts the emoticon onto the emoticon view with this id, in place of the one it shows.
 */
public class EmoticonTransferEvent extends BusEvent {
    public long id;
    public Emoticon emoticon;

    public EmoticonTransferEvent(long id, Emoticon emoticon) {
        this.id = id;
        this.emoticon = emoticon;
    }

    public long getId() {
        return id;
    }

    public Emoticon getEmoticon() {
        return emoticon;
    }
}
