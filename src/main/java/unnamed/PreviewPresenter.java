/*
 * Drives the preview screen. attach sizes the show, builds the image and transition stickers into
 * a VideoComposer and gives the view a ShowRecorder for playback. Bus events from the edit menu
 * change the transition, image time, frame or music and rebuild the show, or add, edit and remove
 * text and emoticon views, each known by a Long tag. On save the show pauses, a loaded
 * interstitial may run, and RecordController records the composer's stickers with the text items
 * gathered from the views. detach releases the player, the record cache and the decoded images.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;

import com.app.birthday.videomaker.R;
import com.app.photovideomakerex.PhotoVideoApplication;
import com.app.photovideomakerex.Pojo.Filter;
import com.app.photovideomakerex.Pojo.Frame;
import com.app.photovideomakerex.Pojo.ImageData;
import com.app.photovideomakerex.RecordView.main.Processor_Canvas.Dynamic_Canvas_Processor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the show from the application's image list and plays it on the preview; handles the
 * preview's clicks and bus events, and hands the show to the recorder when it is saved.
 */
public class PreviewPresenter implements RecordController.RecordSource, TextStickerView2.CloseCallback {
    /**
     * Default time each image shows, and time of the transition between two images, in ms.
     */
    public static final int IMAGE_TIME = 3000;
    public static final int TRANSITION_TIME = 1000;

    public PreviewView view;
    public EditMenuController editMenuController;
    public VideoComposer composer;
    public ShowRecorder showRecorder;
    public RecordController recordController;
    /**
     * Decoded images keyed by path, so a rebuild reuses them; a path listed twice shares one
     * FrameSource.
     */
    public Map<String, FrameSource> sources = new HashMap<>();
    /**
     * Views in the order they were added. Each view's tag is the id that the active and transfer
     * events match.
     */
    public List<TextStickerView2> textViews = new ArrayList<>();
    public List<EmoticonView> emoticonViews = new ArrayList<>();
    /**
     * Edge of the square show in pixels. attach sets it, and every image is decoded at it.
     */
    public int size;
    public int imageTime = IMAGE_TIME;
    public int transitionTime = TRANSITION_TIME;
    /**
     * The transition between images: Dynamic_Canvas_Processor (in style), CircleProgressDrawable
     * or TwoSegmentPath.
     */
    public Class<?> transitionClass = Dynamic_Canvas_Processor.class;
    /**
     * Read only while transitionClass is Dynamic_Canvas_Processor.
     */
    public Dynamic_Canvas_Processor.Style style = Dynamic_Canvas_Processor.Style.LeftRightToCenter;

    public PreviewPresenter(PreviewView view) {
        this.view = view;
        editMenuController = new EditMenuController(view.getActivity());
    }

    /**
     * Builds the show in a square of the show's width (the screen's width before the layout is
     * measured) and hands its recorder to the view.
     */
    public void attach() {
        // An unmeasured view returns 0. The display width is then used instead, for example 1080
        // on a 1080x2340 portrait screen.
        size = view.getShowWidth();
        if (size <= 0) {
            size = view.getActivity().getResources().getDisplayMetrics().widthPixels;
        }
        // The composer and record controller exist before buildShow fills the composer, and the
        // first frame is rendered only after the view holds the recorder.
        composer = new VideoComposer();
        recordController = new RecordController(this);
        buildShow();
        showRecorder = new ShowRecorder(composer, size);
        view.setRecorder(showRecorder);
        showRecorder.renderFrame();
    }

    public void detach() {
        showRecorder.release();
        recordController.releaseCache();
        // Clearing the map drops the decoded images, so the next attach decodes them again.
        sources.clear();
    }

    public void pause() {
        showRecorder.pause();
    }

    public void resume() {
        showRecorder.resume();
        // resume also hides the play view, so every caller gets both.
        view.hidePlayView();
    }

    public void stop() {
        showRecorder.stop();
    }

    /**
     * Each image shows for imageTime; two consecutive images are joined by a transition of
     * transitionTime.
     */
    public void buildShow() {
        // With three images the stickers are layer A, transition A to B, layer B, transition B to
        // C and layer C. With the default times their durations add up to 3*3000 + 2*1000 = 11000
        // ms. An empty image list gives no stickers.
        List<Sticker> stickers = new ArrayList<>();
        FrameSource previous = null;
        for (ImageData image : PhotoVideoApplication.getAppInstance().getImageList()) {
            FrameSource source = sources.get(image.getImagePath());
            // Only new paths are decoded. A cropped image gets a new path and so a new decode.
            if (source == null) {
                source = new FrameSource(image.getImagePath(), size);
                sources.put(image.getImagePath(), source);
            }
            // No transition comes before the first image or after the last.
            if (previous != null) {
                stickers.add(createTransition(previous, source));
            }
            TransformLayer layer = new TransformLayer(source);
            // A slow zoom keeps the image moving while it shows.
            layer.addScale(1.0f, 1.1f);
            layer.setDuration(imageTime);
            stickers.add(layer);
            previous = source;
        }
        composer.setStickers(stickers);
    }

    public CompositeFilter createTransition(FrameSource first, FrameSource next) {
        CompositeFilter transition;
        // Compares class identity. Any class other than these two, including one set from a
        // filter, falls to Dynamic_Canvas_Processor.
        if (transitionClass == TwoSegmentPath.class) {
            transition = new TwoSegmentPath(first, next);
        } else if (transitionClass == CircleProgressDrawable.class) {
            // The next image is uncovered by a sweep over the first.
            CircleProgressDrawable circle = new CircleProgressDrawable(next);
            circle.setProgressRange(0f, 1f);
            transition = new CompositeFilter().add(new TransformLayer(first)).add(circle);
        } else {
            // The first image shrinks away in the style's shape over the next one.
            Dynamic_Canvas_Processor processor = new Dynamic_Canvas_Processor(first);
            processor.setStyle(style);
            transition = new CompositeFilter().add(new TransformLayer(next)).add(processor);
        }
        // Every child gets transitionTime, whichever branch built the transition.
        for (Sticker sticker : transition.getChildren()) {
            sticker.setDuration(transitionTime);
        }
        return transition;
    }

    public void handleClick(int viewId, final InterstitialAd interstitialAd) {
        if (viewId == R.id.back_view) {
            view.closeActivity();
        } else if (viewId == R.id.show_layout) {
            // A tap on the show area toggles between playing and paused.
            if (showRecorder.isPlaying()) {
                showRecorder.pause();
                view.showPlayView();
            } else {
                resume();
            }
        } else if (viewId == R.id.save_view) {
            // Playback is paused and the play view shown first, so the preview stays still while
            // the ad shows or the video records.
            showRecorder.pause();
            view.showPlayView();
            // A loaded interstitial is shown first and the recording starts when it closes.
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.setAdListener(new AdEventListener() {
                    @Override
                    public void onAdClosed() {
                        record();
                    }
                });
                interstitialAd.show();
            } else {
                record();
            }
        }
    }

    /**
     * Records a square of the show's width; before the layout is measured, of the show's size.
     */
    public void record() {
        // Measured again because the layout may have changed since attach; 0 means not yet
        // measured.
        int width = view.getShowWidth();
        recordController.startRecording(width > 0 ? width : size);
    }

    public void handleCrop(CropEvent event) {
        // Replaces the path at the event's index in the shared image list, where an index out of
        // range throws; the rebuild then decodes the new path.
        PhotoVideoApplication.getAppInstance().getImageList().get(event.getIndex()).setImagePath(event.getPath());
        buildShow();
    }

    public void handleEmoticon(ParamHolder event) {
        EmoticonView emoticonView = new EmoticonView(view.getActivity());
        // System.nanoTime gives the view a Long id, and ids passed as long box to Long, so equals
        // matches them. The new view is made the active one.
        emoticonView.setTag(System.nanoTime());
        emoticonView.setEmoticon(event.getParam().getEmoticon());
        emoticonViews.add(emoticonView);
        view.addEmoticonView(emoticonView);
        activateEmoticon((Long) emoticonView.getTag());
    }

    public void handleEmoticonActive(EmoticonActiveEvent event) {
        activateEmoticon(event.getId());
    }

    public void activateEmoticon(long id) {
        for (EmoticonView emoticonView : emoticonViews) {
            // Exactly the view with the id becomes active and all others inactive; an unknown id
            // deactivates them all.
            emoticonView.setActive(emoticonView.getTag().equals(id));
        }
    }

    /**
     * An event without an emoticon takes the emoticon view off the show.
     */
    public void handleEmoticonTransfer(EmoticonTransferEvent event) {
        // Iterates over a copy so a view can be removed from the list inside the loop without
        // ConcurrentModificationException.
        for (EmoticonView emoticonView : new ArrayList<>(emoticonViews)) {
            if (emoticonView.getTag().equals(event.getId())) {
                if (event.getEmoticon() == null) {
                    emoticonViews.remove(emoticonView);
                    view.removeEmoticonView(emoticonView);
                } else {
                    emoticonView.setEmoticon(event.getEmoticon());
                }
            }
        }
    }

    public void handleFilter(FilterEvent event) {
        Filter filter = event.getFilter();
        // The filter's class chooses the transition. For Dynamic_Canvas_Processor the filter type
        // indexes the Style values, so it must lie within them.
        transitionClass = filter.getFilterClass();
        if (transitionClass == Dynamic_Canvas_Processor.class) {
            style = Dynamic_Canvas_Processor.Style.values()[filter.getFilterType()];
        }
        buildShow();
    }

    public void handleTransition(TransitionEvent event) {
        // A transition event always selects Dynamic_Canvas_Processor with the given style.
        transitionClass = Dynamic_Canvas_Processor.class;
        style = event.getStyle();
        buildShow();
    }

    public void handleTime(TimeEvent event) {
        // The new time applies to every image on the rebuild, while transitions keep
        // transitionTime.
        imageTime = event.getTime();
        buildShow();
    }

    /**
     * The preview shows the frame over the show, and the saved video is framed with it.
     */
    public void handleFrame(FrameEvent event) {
        Frame frame = event.getFrame();
        // A missing frame and an empty path both clear the preview frame and the recorded overlay.
        if (frame == null || TextUtils.isEmpty(frame.getPath())) {
            view.clearFrame();
            recordController.setOverlayPath(null);
        } else {
            view.setFrameImage(frame.getPath());
            recordController.setOverlayPath(frame.getPath());
        }
    }

    public void handleMusic(MusicSelectedEvent event) {
        recordController.setMusic(event.getMusic());
    }

    public void handleText(TextEvent event) {
        TextStickerView2 textView = new TextStickerView2(view.getActivity());
        TextSticker sticker = event.getTextSticker();
        // The sticker's id becomes the view's tag, so later active and transfer events find this
        // view.
        textView.setTag(sticker.getId());
        applyText(textView, sticker);
        textView.setCallback(this);
        textViews.add(textView);
        view.addTextView(textView);
        activateText((Long) textView.getTag());
    }

    /**
     * Shared by handleText and handleTextTransfer, so new and edited texts are styled the same
     * way.
     */
    public void applyText(TextStickerView2 textView, TextSticker sticker) {
        textView.setText(sticker.getText());
        textView.setTextColor(sticker.getTextColor());
        // A null typeface leaves the view's current typeface in place.
        if (sticker.getTypeface() != null) {
            textView.setTypeface(sticker.getTypeface());
        }
    }

    public void handleTextActive(TextActiveEvent event) {
        activateText(event.getId());
    }

    public void activateText(long id) {
        for (TextStickerView2 textView : textViews) {
            // Only the view whose tag equals the id shows its help box.
            textView.setShowHelpBox(textView.getTag().equals(id));
        }
    }

    public void handleTextTransfer(TextTransferEvent event) {
        // Applies the new sticker to every view with the id; an unknown id changes nothing.
        for (TextStickerView2 textView : textViews) {
            if (textView.getTag().equals(event.getId())) {
                applyText(textView, event.getTextSticker());
            }
        }
    }

    @Override
    public void onCloseRequested(TextStickerView2 textView) {
        textViews.remove(textView);
        view.removeTextView(textView);
        // Posted with the view's id after the view has left both the list and the screen.
        new TextRemoveEvent((Long) textView.getTag()).post();
    }

    @Override
    public List<Sticker> getStickers() {
        return composer.getStickers();
    }

    @Override
    public List<ImageItem> getImageItems() {
        return new ArrayList<>();
    }

    /**
     * The texts and emoticons over the show, in the show's pixels.
     */
    @Override
    public List<TextItem> getTextItems() {
        List<TextItem> items = new ArrayList<>();
        for (TextStickerView2 textView : textViews) {
            // Text bounds are scaled by the view's scale about the frame's centre and rounded to
            // whole pixels. For example, a 100x40 rect centred on the frame with scale 2 becomes
            // 200x80 about the same centre.
            RectF rect = new RectF(textView.getTextRect());
            Matrix matrix = new Matrix();
            matrix.setScale(textView.getScale(), textView.getScale(), textView.frameRect.centerX(), textView.frameRect.centerY());
            matrix.mapRect(rect);
            Rect bounds = new Rect();
            rect.round(bounds);
            // The font size is multiplied by the same scale, and the rotation is passed as the
            // view's angle.
            items.add(new TextItem(textView.getText(), textView.getTypeface(), textView.getTextColor(),
                    textView.getTextSize() * textView.getScale(), bounds, textView.getRotateAngle()));
        }
        for (EmoticonView emoticonView : emoticonViews) {
            Rect bounds = new Rect();
            // Emoticons are recorded as text, with their hit rectangle in the parent's coordinates
            // and no rotation.
            emoticonView.getHitRect(bounds);
            items.add(new TextItem(emoticonView.getText().toString(), emoticonView.getTypeface(),
                    emoticonView.getCurrentTextColor(), emoticonView.getTextSize(), bounds, 0f));
        }
        return items;
    }

    @Override
    public Activity getActivity() {
        return view.getActivity();
    }

    /**
     * Opens and closes the edit menu: its pages show while it is open, only its tabs while it is
     * closed.
     */
    public static class EditMenuController {
        public Activity activity;

        public EditMenuController(Activity activity) {
            this.activity = activity;
        }

        /**
         * Looked up on each call, so it returns null while the activity's layout has no pager.
         */
        public View getPager() {
            return activity.findViewById(R.id.edit_menu_view_pager);
        }

        public void show() {
            // Unlike hide, this needs the pager to exist.
            getPager().setVisibility(View.VISIBLE);
        }

        /**
         * Does nothing before the menu's pages are laid out.
         */
        public void hide() {
            if (getPager() != null) {
                getPager().setVisibility(View.GONE);
            }
        }
    }
}
