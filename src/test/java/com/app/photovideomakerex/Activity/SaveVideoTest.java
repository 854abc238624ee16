/*
 * End-to-end tests of saving the preview as a video. Setup writes red, green and blue 64 by 64
 * PNGs, adds them to the image list, and builds PreViewActivity. It then posts a time value of
 * 200, a frame and a yellow text sticker, and idles the looper so the show is fully set up. Tests
 * click save through save(), which waits for a new frameRecorder and then for its output file.
 * find drains the started-activity queues into started, so later searches still see intents taken
 * earlier. The last tests drive RecordController's progress dialog directly and check that
 * BitmapLruCache fails, rather than hangs, when an entry's size changes after insertion.
 */
package com.app.photovideomakerex.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaFormat;
import android.os.Environment;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.app.birthday.videomaker.R;
import com.app.photovideomakerex.PhotoVideoApplication;
import com.app.photovideomakerex.Pojo.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.*;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import unnamed.*;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Saving the preview's show (three images, a text, a frame, a track); progress; failures. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveVideoTest {

    private PreViewActivity activity;
    private RecordController recorder;
    /**
     * getNextStartedActivity removes each intent it returns, so every intent drained is kept here
     * for later lookups by find.
     */
    private final List<Intent> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // each test has its own storage, FileProvider caches the first one's
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        PhotoVideoApplication app = PhotoVideoApplication.getAppInstance();
        for (int color : new int[]{Color.RED, Color.GREEN, Color.BLUE}) {
            Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(color);
            // Each file is named after the colour's int value, which gives three distinct names in
            // the same directory.
            File file = new File(app.getFilesDir(), color + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ImageData image = new ImageData();
            image.setImagePath(file.getPath());
            app.getImageList().add(image);
        }
        // The activity is built only after the three images are in the list, so the show starts
        // with all of them.
        activity = Robolectric.buildActivity(PreViewActivity.class).setup().get();
        // recorder is the same RecordController for the whole test; save() watches its
        // frameRecorder field change to detect a new recording.
        recorder = activity.presenter.recordController;
        shadowOf(getMainLooper()).idle();
        new TimeEvent(200).post();
        new FrameEvent(new Frame("frames/frame_1.png")).post();
        TextEvent text = new TextEvent();
        text.setTextSticker(sticker("Happy birthday"));
        text.post();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void saveRecordsTheShowMixesTheMusicAndOpensTheShareScreen() throws Exception {
        File track = new File(Environment.getExternalStorageDirectory(), "track.mp3");
        try (InputStream in = activity.getResources().openRawResource(R.raw.tone_birthday)) {
            Files.copy(in, track.toPath());
        }
        byte[] music = Files.readAllBytes(track.toPath());
        // The extractor is told that the copied file holds one audio/mpeg track, 44100 Hz stereo,
        // whose sample data is the file's own bytes, so the mixed output can be predicted exactly.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(track.getPath()), MediaFormat.createAudioFormat("audio/mpeg", 44100, 2), music);
        MusicSelectedEvent event = new MusicSelectedEvent();
        event.setMusic(new Music());
        event.music.setPath(track.getPath());
        event.post();
        // The counter starts at 3 so the test can check that this save resets it to 0 and starts
        // an intent containing market:.
        new PreferenceStore(activity).putInt("videoRecordFinishCount", 3);

        File video = save();
        assertEquals(StorageUtils.getMyVideosDirectory(), video.getParent());
        byte[] recorded = Files.readAllBytes(video.toPath());
        // the media host's part: it reads the recorded file as one video track
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(video.getPath()), MediaFormat.createVideoFormat("video/mjpeg", 320, 320), recorded);
        // The share screen receives the recorded file's path as its path extra.
        assertEquals(video.getPath(), waitForShareScreen().getStringExtra("path"));
        // The share intent is wrapped in a chooser, and its stream URI ends with the video's file
        // name.
        Intent send = find(Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith(video.getName()));
        // this host's muxer writes the samples one after the other: the video's, then the music's
        byte[] both = Arrays.copyOf(recorded, recorded.length + music.length);
        System.arraycopy(music, 0, both, recorded.length, music.length);
        assertArrayEquals(both, Files.readAllBytes(video.toPath()));
        assertEquals(0, new PreferenceStore(activity).getInt("videoRecordFinishCount"));
        // One second of looper time lets delayed work, such as the saved toast, run.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(activity.getString(R.string.record_saved), ShadowToast.getTextOfLatestToast());
        assertNotNull(find("market:"));
    }

    @Test
    public void anotherTextGivesAnotherVideoAndWithoutMusicTheScreenOpensAtOnce() throws Exception {
        File first = save();
        waitForShareScreen();
        // With no music selected, the share screen still opens, and the first file is readable as
        // containing video.
        assertTrue(new MediaLoader().load(first.getPath()).hasVideo());
        // The first text row's tag is the sticker's id as a Long, and the transfer event uses that
        // id to replace that sticker's text.
        long id = (Long) activity.presenter.textViews.get(0).getTag();
        new TextTransferEvent(id, sticker("Happy new year")).post();
        shadowOf(getMainLooper()).idle();
        File second = save();
        waitForShareScreen();
        // Different text must give different bytes, which shows that the second save recorded a
        // new show rather than reusing the first file.
        assertFalse(Arrays.equals(Files.readAllBytes(first.toPath()), Files.readAllBytes(second.toPath())));
    }

    @Test
    public void softwareFallbackEncodesEveryRenderedFrame() throws Exception {
        File video = save();
        waitForShareScreen();
        byte[] bytes = Files.readAllBytes(video.toPath());
        // MediaCodec gives no input surface here; frames every 16 ms of 3 x 200 + 2 x 1000 ms
        assertEquals(163, intAfter(bytes, "stsz", 12));
        // In stts, offset 16 passes type, version and flags, and entry_count and sample_count,
        // landing on the first entry's sample delta, expected to be 16.
        assertEquals(16, intAfter(bytes, "stts", 16));
        // stco offset 12 is the first chunk's file offset, and stsz offset 16 is the first
        // sample's size, so this decodes exactly the first encoded frame.
        Bitmap first = BitmapFactory.decodeByteArray(bytes, intAfter(bytes, "stco", 12), intAfter(bytes, "stsz", 16));
        Bitmap expected = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        // The expected frame is rendered by the same composer at time 0 into a 320 by 320 bitmap,
        // and the weighted means must agree within 3.
        recorder.frameRecorder.composer.renderFrame(0, expected);
        assertEquals(mean(expected), mean(first), 3);
        // No calibration temporary file may be left beside the recorder's temp path after
        // encoding.
        assertFalse(new File(recorder.frameRecorder.tempPath + ".cal.mp4").exists());
    }

    private static int intAfter(byte[] bytes, String type, int offset) {
        // ISO-8859-1 maps each byte to one char, so the string index equals the byte index, and
        // ByteBuffer reads the 4 bytes big-endian as the box layout needs. If the type is absent,
        // indexOf gives -1 and the read starts at offset minus 1.
        return ByteBuffer.wrap(bytes, new String(bytes, StandardCharsets.ISO_8859_1).indexOf(type) + offset, 4).getInt();
    }

    private static double mean(Bitmap bitmap) {
        double sum = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                int pixel = bitmap.getPixel(x, y);
                // The weights 1, 2 and 3 make a hue change move the mean: a pure red pixel adds
                // 255, pure green 510 and pure blue 765.
                sum += Color.red(pixel) + 2 * Color.green(pixel) + 3 * Color.blue(pixel);
            }
        }
        // The sum is divided by width and then height, which gives the mean per pixel.
        return sum / bitmap.getWidth() / bitmap.getHeight();
    }

    @Test
    public void failingEncoderShowsRecordFailureAndLeavesNoTempFile() throws Exception {
        // MyVideos is a plain file, so no encoder can open its output
        File myVideos = new File(StorageUtils.getMyVideosDirectory());
        // MyVideos is replaced by an empty regular file at the same path, and the assertion fails
        // if either step fails.
        assertTrue(myVideos.delete() && myVideos.createNewFile());
        activity.findViewById(R.id.save_view).performClick();
        // The main looper is run while waiting, because the failure toast is shown from the main
        // thread.
        await(() -> ShadowToast.getLatestToast() != null, true);
        assertEquals(activity.getString(R.string.record_failure), ShadowToast.getTextOfLatestToast());
        // Any path under external storage that contains .mp4. counts as a leftover temporary file,
        // and none may remain.
        assertEquals(0, Files.walk(Environment.getExternalStorageDirectory().toPath())
                .filter(path -> path.toString().contains(".mp4.")).count());
    }

    @Test
    public void recordingFillsTheDialogToEightyWithMusicAndMixingToHundred() {
        recorder.showProgress();
        TextView text = RecordController.progressDialog.findViewById(R.id.record_text_view);
        // Without music, progress is the plain ratio: 50 of 200 gives 25%.
        recorder.reportProgress(50, 200);
        assertEquals("25%", text.getText().toString());
        recorder.setMusic(new Music());
        // With music, recording fills only up to 80%, so even 300 of 200 shows 80%.
        recorder.reportProgress(300, 200);
        assertEquals("80%", text.getText().toString());
        // mixing: 80 to 100 in a tenth of the video's length (10 s), ticks every 100 ms
        recorder.videoDuration = 100000;
        RecordCallback callback = (RecordCallback) recorder.recorderCallback;
        callback.start();
        // Moving startTime back 5000 ms makes 5 s seem elapsed: 80 + 20 × 5000 / 10000 = 90%.
        callback.startTime -= 5000;
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("90%", text.getText().toString());
        // 11 s now seem elapsed, past the 10 s mixing window, and the display stops at 100%.
        callback.startTime -= 6000;
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("100%", text.getText().toString());
        // stopped at 100: a later tick would show 80
        callback.startTime += 11000;
        // Moving startTime forward makes the elapsed time about 0. A still-running ticker would
        // show 80% within these 300 ms, so an unchanged 100% proves the ticks stopped.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("100%", text.getText().toString());
    }

    @Test
    public void imageCacheReportsASizeThatDriftedInsteadOfHanging() throws Exception {
        // The cache holds up to 1 << 20 = 1048576 in whatever unit it measures.
        BitmapLruCache cache = new BitmapLruCache(1 << 20);
        Bitmap image = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        cache.put("/image.png", image);
        // Shrinking the bitmap after put makes the size the cache recorded differ from what the
        // entry now reports.
        image.reconfigure(32, 32, Bitmap.Config.ARGB_8888);
        // The daemon thread lets the JVM exit even if evictAll never returns.
        Future<?> evict = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable);
            thread.setDaemon(true);
            return thread;
        }).submit(cache::evictAll);
        try {
            // A hang surfaces as a TimeoutException from get, and a normal return reaches fail();
            // only an IllegalStateException cause passes.
            evict.get(5, TimeUnit.SECONDS);
            fail();
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof IllegalStateException);
        }
    }

    private static TextSticker sticker(String text) {
        TextSticker sticker = new TextSticker();
        // The nanosecond clock gives each sticker a distinct id, which the text rows use as tags.
        sticker.setId(System.nanoTime());
        sticker.setText(text);
        sticker.setTextColor(Color.YELLOW);
        return sticker;
    }

    /** Clicks save, then waits without running the main queue until the file is recorded. */
    private File save() throws Exception {
        // A new frameRecorder object after the click means the recording has begun. The first wait
        // idles the looper so the posted click can run.
        Object before = recorder.frameRecorder;
        activity.findViewById(R.id.save_view).performClick();
        await(() -> recorder.frameRecorder != before, true);
        File video = new File(recorder.outputPath);
        // The main looper is not idled here, so intents such as the share screen's stay queued
        // until the caller waits for them.
        await(video::exists, false);
        return video;
    }

    /** Waits for the share screen's intent; the others started meanwhile are kept in started. */
    private Intent waitForShareScreen() throws Exception {
        // The second find call returns the intent already collected into started by the loop
        // above.
        await(() -> find(ShareSetActivity.class.getName()) != null, true);
        return find(ShareSetActivity.class.getName());
    }

    private Intent find(String what) {
        // The application's queue is read only when the activity's queue is empty, so both are
        // drained until neither has an intent left.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null
                || (next = shadowOf(activity.getApplication()).getNextStartedActivity()) != null; ) {
            started.add(next);
        }
        for (Intent intent : started) {
            // Matching on toString finds intents by action, component class name or data, such as
            // market:.
            if (intent.toString().contains(what)) {
                return intent;
            }
        }
        return null;
    }

    private static void await(BooleanSupplier done, boolean runMainThread) throws Exception {
        // This waits up to 3000 rounds of 20 ms, about 60 s. On timeout it returns quietly and
        // leaves the caller's assertions to fail.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            if (runMainThread) {
                shadowOf(getMainLooper()).idle();
            }
        }
    }
}
