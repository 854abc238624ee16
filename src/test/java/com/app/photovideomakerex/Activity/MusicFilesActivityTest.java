/*
 * Exercises the music screen: bundled tracks, a picked file and trimming, with every MediaPlayer
 * backed by Robolectric's shadow. song() writes 40,960 patterned bytes and registers a duration
 * for the file, so a picked file acts as a track of that length. pick() drives the FAB, the picker
 * request, a stop and restart cycle, and the result delivery. drag() sends a down, move and up
 * gesture to the range seek bar after drawing it. add() taps Add and polls until the screen
 * finishes. Results are read back as the Music stored under SELECTED_MUSIC. The trim tests call
 * AudioTrimTask.doInBackground directly, one of them on another thread against a named pipe.
 */
package com.app.photovideomakerex.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.birthday.videomaker.R;
import com.app.photovideomakerex.Pojo.Music;
import com.app.photovideomakerex.TrimSong.MusicRangeSeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import unnamed.RingtoneData;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior.EMULATE;

/**
 * The music screen: bundled tracks, picking a file, trimming it.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicFilesActivityTest {

    private ActivityController<MusicFilesActivity> controller;
    private MusicFilesActivity activity;

    /** The host's part: players answer calls in a wrong state with an error, as on a device. */
    public static void emulatePlayers() {
        // The listener applies to every player created after this call, so it has to be set before
        // the activity is built.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(EMULATE));
    }

    @Before
    public void launch() {
        emulatePlayers();
        // The selection is static, so it is reset before each launch to keep one test's choice
        // from carrying into the next.
        RingtoneData.selectedPosition = -1;
        controller = Robolectric.buildActivity(MusicFilesActivity.class).setup();
        activity = controller.get();
        // Runs the main-looper tasks already due without moving the clock.
        idleFor(0);
    }

    @Test
    public void bundledTrackPlayedToItsEndIsReturned() throws Exception {
        // The place the screen is expected to copy the third bundled track to.
        String path = Environment.getExternalStorageDirectory() + "/" + activity.getString(R.string.app_name)
                + "/.Ringtones/" + RingtoneData.titles[2] + ".mp3";
        // The shadow needs media info for every data source it is given; this registers a duration
        // of 1584 ms for that path.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1584, 0));
        RecyclerView list = activity.findViewById(R.id.musicListRV);
        assertEquals(RingtoneData.titles[2], ((TextView) row(list, 2).findViewById(R.id.pretv)).getText());
        // Neighbouring rows get different background colours.
        assertNotEquals(((ColorDrawable) row(list, 0).getBackground()).getColor(),
                ((ColorDrawable) row(list, 1).getBackground()).getColor());

        row(list, 2).performClick();
        // 20 ms lets the click copy the raw resource and start playback, after which the row is
        // ticked.
        idleFor(20);
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.ticked).getVisibility());
        // The copy has the raw resource's full size.
        assertEquals(activity.getResources().openRawResource(RingtoneData.rawIds[2]).available(), new File(path).length());

        // 20 + 1700 = 1720 ms passes the 1584 ms duration, so completion fires and the screen
        // finishes with that track as its result.
        idleFor(1700);
        assertTrue(activity.isFinishing());
        assertEquals(RingtoneData.titles[2], result().getTitle());
        assertEquals(path, result().getPath());
    }

    @Test
    public void pickedFileFillsTheTrimPanelAndBackReturnsIt() throws Exception {
        // An image is dropped, an unreadable pick shows no_file.
        File image = new File(Environment.getExternalStorageDirectory(), "photo.jpg");
        Files.write(image.toPath(), new byte[16]);
        // A file with an image extension is dropped: the trim panel stays hidden.
        pick(Uri.fromFile(image));
        assertEquals(View.GONE, activity.findViewById(R.id.lay_seek).getVisibility());
        // A content URI no provider answers ends in the no_file toast.
        pick(Uri.parse("content://nowhere/audio/1"));
        assertEquals(View.GONE, activity.findViewById(R.id.lay_seek).getVisibility());
        assertEquals(activity.getString(R.string.no_file), ShadowToast.getTextOfLatestToast());

        File song = song("My Song.mp3", 10240);
        // 10,240 ms shows as 00:10, and the title is the file name without .mp3.
        pick(Uri.fromFile(song));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lay_seek).getVisibility());
        assertEquals("My Song", text(R.id.txt_songnm));
        assertEquals("00:00", text(R.id.txt_start));
        assertEquals("00:10", text(R.id.txt_end));

        // Back without trimming returns the picked file itself.
        activity.onBackPressed();
        assertEquals(song.getPath(), result().getPath());
        assertEquals("My Song", result().getTitle());
    }

    @Test
    public void trimmedRangeComesBackAsMusicNew() throws Exception {
        File song = song("Party Song.mp3", 10240);
        pick(Uri.fromFile(song));
        MusicRangeSeekBar bar = shownBar();
        // The start thumb goes to a quarter and the end thumb to three quarters, about 2560 to
        // 7680 ms of the 10,240 ms track.
        drag(bar, bar.valueToPixel(0), bar.valueToPixel(0.25));
        drag(bar, bar.valueToPixel(1), bar.valueToPixel(0.75));
        int start = activity.startMs;
        int end = activity.endMs;

        // Pause, then play from the range's start.
        activity.findViewById(R.id.playsong).performClick();
        // The first click pauses the playback that began with the pick.
        assertFalse(activity.mediaPlayer.isPlaying());
        activity.findViewById(R.id.playsong).performClick();
        idleFor(0);
        assertTrue(activity.mediaPlayer.isPlaying());
        // The second click starts again from startMs, not from where it paused.
        assertEquals(start, activity.mediaPlayer.getCurrentPosition());

        File out = add();
        // The trimmed copy is always written as MusicNew.mp3 inside a .Music directory.
        assertEquals(".Music/MusicNew.mp3", out.getParentFile().getName() + "/" + out.getName());
        assertEquals("Party Song", result().getTitle());
        // The range's share of the file, to one 4096-byte chunk.
        assertEquals((end - start) / 10240.0 * song.length(), out.length(), 4096);
    }

    @Test
    public void droppedImagePickLeavesNothingForBack() throws Exception {
        File image = new File(Environment.getExternalStorageDirectory(), "sunset.png");
        Files.write(image.toPath(), new byte[16]);
        // An image pick leaves nothing selected, so back finishes without setting any result.
        pick(Uri.fromFile(image));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getResultIntent());
    }

    @Test
    public void cancelLeavesThePlayerIdleForTheNextPick() throws Exception {
        pick(Uri.fromFile(song("Three.mp3", 3000)));
        // A pick over a playing track loads the new one.
        pick(Uri.fromFile(song("Four.mp3", 4000)));
        // The second pick replaced the first: 4000 ms shows as 00:04.
        assertEquals("00:04", text(R.id.txt_end));
        activity.findViewById(R.id.cancel_music).performClick();
        idleFor(0);
        // Cancel returns the player to IDLE, ready for a new data source.
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(activity.mediaPlayer).getState());

        File six = song("Six.mp3", 6000);
        pick(Uri.fromFile(six));
        assertEquals("Six", text(R.id.txt_songnm));
        assertEquals("00:06", text(R.id.txt_end));
        assertTrue(activity.mediaPlayer.isPlaying());
        // Untouched thumbs cover the whole track, so the copy matches the full file within one
        // 4096-byte chunk.
        assertEquals(six.length(), add().length(), 4096);
        assertEquals("Six", result().getTitle());
    }

    @Test
    public void resumePlaysOnlyWhatWasPlaying() throws Exception {
        // nothing loaded: the first resume starts nothing
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(activity.mediaPlayer).getState());
        pick(Uri.fromFile(song("Paused.mp3", 5000)));
        // Loading a pick starts playback at once; the click below pauses it.
        assertTrue(activity.mediaPlayer.isPlaying());
        activity.findViewById(R.id.playsong).performClick();
        // A pause and resume of the screen must not restart a track the user paused.
        controller.pause().resume();
        assertFalse(activity.mediaPlayer.isPlaying());
    }

    @Test
    public void rangeStaysAtLeastOneSecondLongAndCancelResetsIt() throws Exception {
        // 200,000 ms makes one second a small fraction of the bar.
        pick(Uri.fromFile(song("Long.mp3", 200000)));
        MusicRangeSeekBar bar = shownBar();
        // End thumb onto the start: the first second.
        drag(bar, bar.valueToPixel(1), 0);
        assertEquals(0, activity.startMs);
        assertEquals(1000, activity.endMs);
        // Overlapping at the left end, the end thumb is grabbed.
        drag(bar, bar.valueToPixel(0), bar.getWidth());
        assertEquals(200000, activity.endMs);
        // Start thumb onto the end: the last second.
        drag(bar, bar.valueToPixel(0), bar.getWidth());
        assertEquals(199000, activity.startMs);
        assertEquals(200000, activity.endMs);

        activity.findViewById(R.id.cancel_music).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.lay_seek).getVisibility());
        // Cancel puts both normalized thumbs back exactly at 0 and 1.
        assertEquals(0, bar.normalizedMin, 0);
        assertEquals(1, bar.normalizedMax, 0);
    }

    @Test
    public void trimTaskKeepsTheChunksInsideTheRange() throws Exception {
        File song = song("Chunks.mp3", 10240);
        byte[] source = Files.readAllBytes(song.toPath());
        activity.selectedPath = song.getPath();
        File out = new File(activity.getCacheDir(), "trim.mp3");
        // 4 bytes a ms, in chunks of 4096: those whose running total is in 10,240..30,720.
        assertEquals("success", activity.new AudioTrimTask(out.getPath(), 2560, 7680, 10240).doInBackground());
        // 40,960 bytes over 10,240 ms is 4 bytes a ms, so 2560 to 7680 ms is 10,240 to 30,720
        // bytes. The chunks ending at 12,288 through 28,672 are kept, but not the one ending at
        // 8192 or at 32,768, so the output is bytes 8192 to 28,672.
        assertArrayEquals(Arrays.copyOfRange(source, 8192, 28672), Files.readAllBytes(out.toPath()));
        // A source that is gone is no success.
        activity.selectedPath = new File(activity.getCacheDir(), "gone.mp3").getPath();
        // A missing source gives something other than "success" and does not throw.
        assertNotEquals("success", activity.new AudioTrimTask(out.getPath(), 0, 1000, 1000).doInBackground());
    }

    @Test
    public void trimGoesOnWhenTheScreenIsDestroyedMidRead() throws Exception {
        // a source that gives its bytes slowly, as the test writes them
        File slow = new File(activity.getCacheDir(), "slow.mp3");
        // mkfifo must exist on the host; reading the pipe blocks until bytes are written or the
        // writer closes.
        assertEquals(0, new ProcessBuilder("mkfifo", slow.getPath()).start().waitFor());
        activity.selectedPath = slow.getPath();
        MusicFilesActivity.AudioTrimTask task = activity.new AudioTrimTask(new File(activity.getCacheDir(), "out.mp3").getPath(), 0, 1000, 1000);
        // The task runs on its own thread so this thread can destroy the screen while the task is
        // blocked.
        Future<String> result = Executors.newSingleThreadExecutor().submit(() -> task.doInBackground());
        // Opening a FIFO for writing blocks until a reader has it open, so this also waits for the
        // task to open the source.
        try (FileOutputStream source = new FileOutputStream(slow)) {
            // Polls until the task has set trimBuffer, so the destroy lands after the trim has
            // begun.
            while (activity.trimBuffer == null) {
                Thread.sleep(5);
            }
            controller.pause().stop().destroy();
            // 8192 bytes then the close, which ends the task's read with end of file.
            source.write(new byte[8192]);
        }
        // The 5 s limit makes a hung task fail the test instead of blocking it.
        assertEquals("success", result.get(5, TimeUnit.SECONDS));
    }

    /** Taps Add and waits for the trimmed copy. */
    private File add() throws Exception {
        activity.findViewById(R.id.add_music).performClick();
        // Up to 100 × 20 ms, about 2 s, idling the main looper each round so the task's completion
        // can reach the UI and finish the screen.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            idleFor(0);
        }
        return new File(result().getPath());
    }

    private static void idleFor(long ms) {
        // Advances the main looper's clock by ms, running each task that falls due on the way.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private View row(RecyclerView list, int position) {
        // Only rows with a bound holder can be found; others would give null here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Music result() {
        // The Music stored as a serializable extra in the result intent.
        return (Music) shadowOf(activity).getResultIntent().getSerializableExtra("SELECTED_MUSIC");
    }

    private File song(String name, int durationMs) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        // Every song has the same 40,960 bytes whatever its duration, so bytes per ms varies with
        // it.
        byte[] bytes = new byte[40960];
        for (int i = 0; i < bytes.length; i++) {
            // The values repeat every 251 bytes, which does not divide 4096, so a chunk taken from
            // the wrong offset would not compare equal.
            bytes[i] = (byte) (i % 251);
        }
        Files.write(file.toPath(), bytes);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        return file;
    }

    /** Taps the FAB and answers the system's audio picker. */
    private void pick(Uri uri) {
        activity.findViewById(R.id.fab).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("audio/*", asked.intent.getType());
        // The screen is stopped as it would be while the system picker covers it.
        controller.pause().stop();
        idleFor(0);
        // A device ignores a wrong call to a player that was never given a track; the host moves it to Error.
        if (shadowOf(activity.mediaPlayer).getDataSource() == null) {
            // Sets the shadow's state directly so the restart below does not run into an Error
            // state.
            shadowOf(activity.mediaPlayer).setState(ShadowMediaPlayer.State.IDLE);
        }
        controller.restart();
        // The result arrives between restart and resume, the order a returning picker gets on a
        // device.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(uri));
        controller.resume();
        idleFor(0);
    }

    private MusicRangeSeekBar shownBar() {
        // 50 ms lets the panel lay out, and drawing gives the bar its geometry before valueToPixel
        // is used.
        idleFor(50);
        MusicRangeSeekBar bar = activity.findViewById(R.id.range_seekbar);
        draw(bar);
        return bar;
    }

    /** The screen draws the bar after each change. */
    private static void draw(View bar) {
        // Draws into a throwaway bitmap of the bar's size; createBitmap rejects a zero width or
        // height, so the bar must already be laid out.
        bar.draw(new Canvas(Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private static void drag(View bar, float fromX, float toX) {
        draw(bar);
        long t = SystemClock.uptimeMillis();
        // A down at fromX, a move to toX and an up at toX, 10 ms apart, all on the y = 0 line.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 0, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, toX, 0, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 0, 0));
    }
}
