/*
 * The screen side of the preview presenter. It shows or hides the play control, sets or clears a
 * frame image over the show, and is handed the ShowRecorder to display. It also adds and removes
 * sticker views, gives the show width for sizing, and closes its activity.
 */
package unnamed;

import android.app.Activity;

/**
 * What the preview presenter changes on its screen.
 */
public interface PreviewView {
    void hidePlayView();

    void showPlayView();

    /**
     * Shows the frame image at this asset path over the show.
     */
    void setFrameImage(String framePath);

    void clearFrame();

    void setRecorder(ShowRecorder recorder);

    int getShowWidth();

    void addEmoticonView(EmoticonView emoticonView);

    void removeEmoticonView(EmoticonView emoticonView);

    void addTextView(TextStickerView2 textStickerView2);

    void removeTextView(TextStickerView2 textStickerView2);

    void hideEditMenu();

    void closeActivity();

    Activity getActivity();
}
