/*
 * Walks a music choice from the preview's edit menu through the music screen and back. The test
 * opens the menu's music tab, checks the default title and clicks the page, which asks for a
 * result from MusicFilesActivity. It then builds that picker from the same intent and plays the
 * second track to its end. Finally it hands the picker's result back to the preview by hand. The
 * title, the record controller's music and the cache file must then all name the chosen track.
 */
package unnamed;

import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.birthday.videomaker.R;
import com.app.photovideomakerex.Activity.MusicFilesActivity;
import com.app.photovideomakerex.Activity.MusicFilesActivityTest;
import com.app.photovideomakerex.Activity.PreViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.nio.file.Files;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The edit menu's music page: a track chosen in the music screen reaches the recording.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicViewTest {

    @Test
    public void trackChosenOnTheMusicPageReachesTheRecording() throws Exception {
        MusicFilesActivityTest.emulatePlayers();
        PreViewActivity preview = Robolectric.buildActivity(PreViewActivity.class).setup().get();
        // The edit menu is found by the tag the preview adds it under.
        EditMenuFragment menu = (EditMenuFragment) preview.getSupportFragmentManager()
                .findFragmentByTag("EDIT_MENU_FRAGMENT");
        // Tab 1 is the music page. The short idle lets the page's view be created.
        menu.tabLayout.getTabAt(1).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        View page = ((MusicView) menu.adapter.getItem(1)).getView();
        TextView title = page.findViewById(R.id.music_title);
        // Before any choice the page shows the fifth ringtone title.
        assertEquals(RingtoneData.titles[4], title.getText().toString());

        page.findViewById(R.id.music_layout).performClick();
        // Clicking the page must start the music screen for a result.
        ShadowActivity.IntentForResult asked = shadowOf(preview).getNextStartedActivityForResult();
        assertEquals(MusicFilesActivity.class.getName(), asked.intent.getComponent().getClassName());

        // The user taps the second track and hears it to its end.
        String path = Environment.getExternalStorageDirectory() + "/" + preview.getString(R.string.app_name)
                + "/.Ringtones/" + RingtoneData.titles[1] + ".mp3";
        // Duration 2088 ms with no preparation delay, so the shadow player can play this file to
        // its end.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(2088, 0));
        MusicFilesActivity picker = Robolectric.buildActivity(MusicFilesActivity.class, asked.intent).setup().get();
        shadowOf(getMainLooper()).idle();
        ((RecyclerView) picker.findViewById(R.id.musicListRV)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // 2200 ms is past the 2088 ms track, so playback completes and the picker sets its result.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2200));
        // The picker's result code and intent are delivered to the preview by hand, as a real
        // result would be.
        shadowOf(preview).receiveResult(asked.intent, shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
        shadowOf(getMainLooper()).idle();

        assertEquals(RingtoneData.titles[1], title.getText().toString());
        // The path reaches the record controller, and the cache file holds exactly those path
        // bytes.
        assertEquals(path, preview.presenter.recordController.music.getPath());
        assertEquals(path, new String(Files.readAllBytes(MusicCacheWriter.getCacheFile().toPath())));
    }
}
