/*
 * Bus event pairing a target text view's id with the TextSticker whose text, colour and typeface
 * go onto it; both are set by the constructor.
 */
package unnamed;

/**
 * Puts the sticker's text, colour and typeface onto the text view with this id.
 */
public class TextTransferEvent extends BusEvent {
    public long id;
    public TextSticker textSticker;

    public TextTransferEvent(long id, TextSticker textSticker) {
        this.id = id;
        this.textSticker = textSticker;
    }

    public long getId() {
        return id;
    }

    public TextSticker getTextSticker() {
        return textSticker;
    }
}
