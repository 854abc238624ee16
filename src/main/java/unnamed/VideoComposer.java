/*
 * Composes frames of the show. setStickers gives the sequence and getVideoDuration sums its
 * lengths. renderFrame finds the sticker that covers a given time, lets it draw into the target
 * bitmap, then paints on top the overlays that are due. Drawing holds the lock of the stickers
 * list, and release takes the same lock, so releasing waits for a frame that is being drawn.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The show as one timeline: the stickers play one after another, each for its getMaxValue()
 * milliseconds, and the overlays are drawn over them. The preview (ShowRecorder) and the saved
 * video (FrameRecorder) both draw their frames with renderFrame, so they show the same thing.
 */
public class VideoComposer {
    public List<Sticker> stickers = new ArrayList<>();
    public List<Overlay> overlays = new ArrayList<>();

    public void setStickers(List<Sticker> stickers) {
        // null is replaced by an empty list so the loops never see null; the list passed in is
        // kept as it is, not copied.
        this.stickers = stickers != null ? stickers : new ArrayList<Sticker>();
    }

    public List<Sticker> getStickers() {
        return stickers;
    }

    /**
     * The length of the show in milliseconds: the sum of the stickers' lengths.
     */
    public int getVideoDuration() {
        int duration = 0;
        for (Sticker sticker : stickers) {
            duration += sticker.getMaxValue();
        }
        return duration;
    }

    /**
     * Overlays are drawn by layer, then by start. One shows from start on; one whose start is at
     * or past the end of the show shows for the whole show.
     */
    public void addOverlay(OverlayItem item, int layer, int start) {
        overlays.add(new Overlay(item, layer, start));
        // Sorting on every add keeps overlays in drawing order, lower layers first and the earlier
        // start first within a layer, so later entries paint over earlier ones.
        Collections.sort(overlays, new Comparator<Overlay>() {
            @Override
            public int compare(Overlay a, Overlay b) {
                return a.layer != b.layer ? Integer.compare(a.layer, b.layer) : Integer.compare(a.start, b.start);
            }
        });
    }

    /**
     * Draws the show at time (milliseconds from its start) into bitmap. A time past the end draws
     * the last sticker's end.
     */
    public void renderFrame(int time, Bitmap bitmap) {
        // The stickers and their shared Paths are used by one drawing at a time.
        synchronized (stickers) {
            // Cleared to black first, so anything the sticker leaves undrawn is black rather than
            // the previous frame.
            bitmap.eraseColor(Color.BLACK);
            int start = 0;
            for (int i = 0; i < stickers.size(); i++) {
                Sticker sticker = stickers.get(i);
                // A sticker is picked while time minus its start is still before its end, and the
                // last one is always picked. Example: lengths 3000 and 2000 at time 4000: the
                // first is complete at 4000, start becomes 3000, and the second draws at 1000.
                if (!sticker.completeIfAll(time - start) || i == stickers.size() - 1) {
                    sticker.setBitmap(bitmap);
                    // Capped at the length, so a time past the end draws the last sticker's final
                    // state; a negative offset is passed as it is and getRatio clamps it to 0.
                    sticker.setPosition(Math.min(time - start, sticker.getMaxValue()));
                    break;
                }
                start += sticker.getMaxValue();
            }
            int duration = getVideoDuration();
            Canvas canvas = new Canvas(bitmap);
            for (Overlay overlay : overlays) {
                // An overlay starting at or past the show's end draws at every time: with a 5000
                // ms show, one starting at 6000 draws from 0 on. With no stickers the duration is
                // 0, so every overlay with a start of 0 or more draws.
                if (time >= overlay.start || overlay.start >= duration) {
                    overlay.item.draw(canvas);
                }
            }
        }
    }

    public void release() {
        // Takes the same lock as renderFrame, so no sticker loses its canvas halfway through a
        // frame.
        synchronized (stickers) {
            for (Sticker sticker : stickers) {
                sticker.release();
            }
        }
    }

    /**
     * An overlay with its layer and start time.
     */
    public static class Overlay {
        public OverlayItem item;
        public int layer;
        public int start;

        public Overlay(OverlayItem item, int layer, int start) {
            this.item = item;
            this.layer = layer;
            this.start = start;
        }
    }
}
