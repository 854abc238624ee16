/*
 * Bus event wrapping the TextSticker just made; TextViewManager.addText reads it to add the new
 * row and highlight it.
 */
package unnamed;

/**
 * Posted by the text screen's done button: the preview adds a sticker for the text and the text
 * page lists it.
 */
public class TextEvent extends BusEvent {
    private TextSticker textSticker;

    public TextSticker getTextSticker() {
        return textSticker;
    }

    public void setTextSticker(TextSticker textSticker) {
        this.textSticker = textSticker;
    }
}
