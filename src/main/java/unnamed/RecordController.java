/*
 * Runs one recording of the composed video. startRecording builds a Video_Recorder and a
 * VideoComposer from the host's stickers, the overlay path, and the text and image items, then
 * prepares the recorder. Recorder callbacks show the progress dialog and report recording
 * progress. On success they either finish at once or, when music is set, hand the file to the
 * AudioMixer, whose result comes back through RecordCallback. onRecordFinished shares the file,
 * resets two preference values and opens ShareSetActivity. The progress dialog is a static field
 * shared by all instances.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.app.birthday.videomaker.R;
import com.app.photovideomakerex.Activity.ShareSetActivity;
import com.app.photovideomakerex.PhotoVideoApplication;
import com.app.photovideomakerex.Pojo.Music;
import com.app.photovideomakerex.Pojo.Video;
import com.app.photovideomakerex.RecordView.frame.recorder.Video_Recorder;

import java.io.File;
import java.util.List;

public class RecordController {

    /**
     * Created in the constructor with no Looper argument, so it posts to the thread that built the
     * controller. It is used for toasts, delayed work and the ProgressTicker chain.
     */
    public Handler handler;
    public PreferenceStore preferences;

    /**
     * Supplies the content to record, and the activity used for dialogs, finishing checks and
     * sharing.
     */
    public RecordSource host;
    /**
     * The constructor passes 8% of Runtime.maxMemory(), which is in bytes. A 256 MB limit gives
     * about 20 MB.
     */
    public BitmapLruCache imageCache;
    public AudioMixer mixer;
    public AudioMixer.MixerCallback recorderCallback;

    /**
     * Static, so it is shared across controller instances and read directly by ProgressTicker.
     * Each showProgress call replaces it.
     */
    public static ProgressDialog progressDialog;

    public void releaseCache(){
        if (imageCache!=null)
        imageCache.evictAll();
    }

    /**
     * Counts as recording while the recorder is active or while the progress dialog is still
     * showing. This covers the mixing phase after the recorder has stopped.
     */
    public synchronized boolean isRecording() {
        return (frameRecorder != null && frameRecorder.isRecording()) || (progressDialog != null && progressDialog.isShowing());
    }

    public void showFailureToast() {
        // Posted through the handler so that callers on any thread can use it. The toast uses the
        // application context rather than the host activity.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(PhotoVideoApplication.getAppInstance().getApplicationContext(), R.string.record_failure,
                        Toast.LENGTH_LONG).show();
            }
        });
    }

    public String outputPath;
    public Video_Recorder frameRecorder;
    /**
     * Connects the Video_Recorder's events to the dialog and to the finishing step. startRecording
     * attaches it to each new recorder.
     */
    public FrameRecorder.RecorderListener recorderListener = new FrameRecorder.RecorderListener() {

        @Override
        public void onRecordingStarted() {
            // dismiss the previous dialog, if any
            dismissProgress();

            // show the progress dialog on record start
            showProgress();
        }

        @Override
        public void onRecordingFinished(boolean success) {

            // Without music, the recorded file is the final file. With music, the AudioMixer takes
            // the output path and the music path and reports back through RecordCallback.
            if (success) {
                // now mix audio & video
                String musicPath = music != null ? music.getPath() : "";

                // check against empty path
                if (TextUtils.isEmpty(musicPath)) {

                    dismissProgress();

                    onRecordFinished();
                } else {
                    mixer.mix(outputPath, musicPath);
                }
            } else {
                // dismiss the progress dialog on record failure

                dismissProgress();
                Log.i(PhotoVideoApplication.appTag, "enterrrrr into record failure method");
                showFailureToast();
            }

        }

        @Override
        public void onProgress(int current, int total) {
            reportProgress(current, total);
        }
    };
    /**
     * Zero until startRecording has built a composer.
     */
    public int videoDuration;

    /**
     * Guarded against a missing dialog and a finishing activity. Any exception from dismiss is
     * logged rather than thrown.
     */
    public synchronized void dismissProgress() {
        try {
            if (progressDialog != null && progressDialog.isShowing() && !host.getActivity().isFinishing()) {
                progressDialog.dismiss();
            }
        }catch (Exception e){
            Log.i("Exceptionsssss",e.toString());
        }
    }

    /**
     * Wires RecordCallback into the AudioMixer. new Handler() binds to the calling thread's
     * Looper, so the controller must be built on a thread that has one.
     */
    public RecordController(RecordSource host) {
        this.host = host;
        imageCache = new BitmapLruCache((int) (Runtime.getRuntime().maxMemory()*0.08f));
        recorderCallback = new RecordCallback(this);
        mixer = new AudioMixer(recorderCallback);
        handler = new Handler();
        preferences = new PreferenceStore(PhotoVideoApplication.getAppInstance());
    }

    /**
     * Does nothing while a recording is in progress. bitmapSize is the edge of the square frame in
     * pixels.
     */
    public void startRecording(int bitmapSize) {

        Log.i(PhotoVideoApplication.appTag,"showwwww");
        if (frameRecorder == null || !frameRecorder.isRecording()) {
            // Each call that passes the check asks StorageUtils for a new path, which replaces the
            // previous outputPath. An empty path aborts with the failure toast.
            outputPath = StorageUtils.createVideoFilePath();
            Log.i(PhotoVideoApplication.appTag,outputPath);
            Log.i(PhotoVideoApplication.appTag,outputPath);
            if (TextUtils.isEmpty(outputPath)) {
                Log.i(PhotoVideoApplication.appTag,"enterrrrrrrrrinto textutil empty");
                showFailureToast();
            } else {
                // create the frame recorder

                int frameRate = 60;
                // The bit rate grows with the frame area: a 720-pixel edge gives 720*720*12 =
                // 6,220,800.
                int bitRate = bitmapSize * bitmapSize * 12;
                // The recorder is given a blank square ARGB_8888 bitmap with the same edge.
                frameRecorder = new Video_Recorder(outputPath, Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888), frameRate, bitRate);
                // The listener is set here, before prepare, so start, progress and finish events
                // reach this controller.
                frameRecorder.setRecorderListener(recorderListener);

                // set stickers
                VideoComposer composer = new VideoComposer();
                frameRecorder.setComposer(composer);

                composer.setStickers(host.getStickers());
                // Must follow setStickers. videoDuration is the threshold for overlay start times and
                // also paces the mixing progress in RecordCallback.
                videoDuration = composer.getVideoDuration();

                // add text layers
                List<TextItem> textItems = host.getTextItems();

                // set overlays
                if (!TextUtils.isEmpty(overlayPath)) {
                    // The overlay bitmap is taken from imageCache by path and covers the whole
                    // frame.
                    OverlayItem overlay = new OverlayItem();
                    overlay.setBitmap(imageCache.getBitmap(overlayPath));
                    overlay.setBounds(new Rect(0, 0, bitmapSize, bitmapSize));
                    // Placed on layer 0 with start videoDuration + 1000, the same offset later items
                    // get when they start at or past videoDuration.
                    composer.addOverlay(overlay, 0, videoDuration + 1000);
                }
                // A null or empty list adds no text layers.
                if (textItems != null && textItems.size() > 0) {

                    for (TextItem item : textItems) {
                        TextOverlayItem overlay = new TextOverlayItem();
                        // Each text item's bounds, text and style are copied onto a new
                        // TextOverlayItem unchanged.
                        overlay.setBounds(new Rect(item.getLeft(), item.getTop(), item.getRight(), item.getBottom()));
                        overlay.setText(item.getText());
                        overlay.setTypeface(item.getTypeface());
                        overlay.setColor(item.getColor());
                        overlay.setTextSize(item.getTextSize());
                        overlay.setAlignment(item.getAlignment());
                        overlay.setBackgroundColor(item.getBackgroundColor());
                        overlay.setRotation(item.getRotation());
                        int layer = item.getLayer();
                        int start = item.getStartTime();
                        // Starts at or past videoDuration are shifted by 1000. With videoDuration 300, a
                        // start of 300 becomes 1300, while 299 stays.
                        if (start >= videoDuration) start += 1000;
                        composer.addOverlay(overlay, layer, start);
                    }
                }
                List<ImageItem> imageItems = host.getImageItems();
                if (imageItems != null && imageItems.size() > 0) {

                    for (ImageItem item : imageItems) {
                        OverlayItem imageOverlay = new ImageOverlayItem();
                        // The bitmap is fetched from the cache before the size check, so skipped
                        // items still go through imageCache.
                        imageOverlay.setBitmap(imageCache.getBitmap(item.getPath()));

                        // Items whose width or height is 1 pixel or less are dropped. Bounds from
                        // (10,10) to (11,50) have width 1 and are skipped.
                        Rect bounds = new Rect(item.getLeft(), item.getTop(), item.getRight(), item.getBottom());

                        // skip images without a visible area
                        if (bounds.width() > 1 && bounds.height() > 1) {
                            imageOverlay.setBounds(bounds);
                            imageOverlay.setAlpha(item.getAlpha());

                            int layer = item.getLayer();
                            int start = item.getStartTime();
                            // Applies the same 1000 shift as for text items.
                            if (start >= videoDuration) start += 1000;
                            composer.addOverlay(imageOverlay, layer, start);
                        }
                    }
                }
                // Prepare comes last, once the composer holds all stickers and overlays.
                frameRecorder.prepare();
            }
        }
    }

    public Music music;
    /**
     * Read when recording finishes, and by reportProgress and RecordCallback. Null means no
     * mixing, and recording then uses the full 0 to 100 range.
     */
    public void setMusic(Music music) {
        this.music = music;
    }

    /**
     * Read only in startRecording, so it affects recordings started after it is set. A null or
     * empty path adds no full-frame overlay.
     */
    public void setOverlayPath(String overlayPath) {
        this.overlayPath = overlayPath;
    }
    public String overlayPath;

    public void onRecordFinished() {

        // Success is judged by whether the file exists, whether it came straight from the recorder
        // or from the mixer.
        File file = new File(outputPath);
        if (file.exists()) {
            // Shares the file through ShareUtils, then also opens ShareSetActivity with the same
            // path.
            ShareUtils.share(host.getActivity(), outputPath);

            // reset the record finish status
            preferences.put("firstRecordFinish", false);
            preferences.putInt("videoRecordFinishCount", 0);

            final Video video = new Video();

            video.setPath(outputPath);

            Log.i("myvideourlllll", video.getPath());

            Intent intent = new Intent(PhotoVideoApplication.getAppInstance().getApplicationContext(), ShareSetActivity.class);
            // NEW_TASK is needed because the activity is started from the application context, not
            // from an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            intent.putExtra("path", video.getPath());
            PhotoVideoApplication.getAppInstance().getApplicationContext().startActivity(intent);

            // The saved toast and the rating prompt come one second later, after the share screen
            // has been launched.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    // toast the message
                    Toast.makeText(PhotoVideoApplication.getAppInstance().getApplicationContext(), R.string.record_saved, Toast.LENGTH_LONG).show();

                    RatingHelper ratingHelper = new RatingHelper();
                    ratingHelper.show();
                }
            }, 1000);
        } else {
            showFailureToast();
        }
    }

    /**
     * Used by ProgressTicker for the mixing range. It writes the value as given, without scaling.
     */
    public synchronized void setProgress(int progress) {
        if (progressDialog != null && progressDialog.isShowing() && !host.getActivity().isFinishing()) {
            progressDialog.setProgress(progress);
        }
    }

    /**
     * With 45 of 90 frames, 45/90*100 = 50. With music, 50*0.8 = 40, so recording fills at most 80
     * and the ticker covers 80 to 100.
     */
    public synchronized void reportProgress(int progress, int maxProgress) {
        // calculate the progress of the video recording
        int recordProgress = (int) ((float) progress / maxProgress * 100);
        // Caps the value when progress exceeds the total.
        if (recordProgress > 100) {
            recordProgress = 100;
        }

        // shrink this progress to the space left for the audio mixing
        if (music != null) {
            // Compound assignment with a float narrows back to int by truncation, so 99 becomes
            // 79.
            recordProgress *= 0.8f;
        }
        // Exceptions from the dialog are swallowed here without logging, unlike in dismissProgress
        // and showProgress.
        try {
            if (progressDialog != null && progressDialog.isShowing() && !host.getActivity().isFinishing()) {
                progressDialog.setProgress(recordProgress);
            }
        }catch (Exception e){

        }
    }

    /**
     * Creates a new dialog on each call and stores it in the static field, replacing any earlier
     * one. The recorder listener dismisses the previous dialog first.
     */
    public synchronized void showProgress() {
        try {
            // show the progress dialog on record start

            progressDialog = new ProgressDialog(host.getActivity());
            progressDialog.setCancelable(false);
            progressDialog.show();
        }catch (Exception e){
            Log.i("Exceptionsssss",e.toString());
        }
    }

    /**
     * Each startRecording call reads the stickers, text items and image items once. getActivity is
     * used for dialogs, finishing checks and sharing.
     */
    public interface RecordSource {
        List<Sticker> getStickers();
        List<ImageItem> getImageItems();
        List<TextItem> getTextItems();
        Activity getActivity();
    }
}
