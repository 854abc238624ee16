/*
 * Handles music choice for a MusicView: a click on the music layout opens the music file picker
 * with request code 10008, and a matching successful result updates the view, posts a
 * MusicSelectedEvent and writes the chosen path through a MusicCacheWriter. useDefaultMusic
 * instead shows a bundled asset image and a preset ringtone title.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.app.birthday.videomaker.R;
import com.app.photovideomakerex.Activity.MusicFilesActivity;
import com.app.photovideomakerex.Pojo.Music;

import java.io.Serializable;

public class MusicPickerController
{
    public MusicView view;

    public MusicPickerController(MusicView view)
    {
        this.view = view;
    }

    public final void openMusicPicker()
    {
        // The same 10008 code is tested in onActivityResult, so the two values must stay equal.
        MusicFilesActivity.startForResult(this.view.getFragment(), 10008);
    }

    public void useDefaultMusic()
    {
        this.view.showImage("file:///android_asset/Music/birthday_img.png");
        // RingtoneData.titles must hold at least five entries, or this index throws.
        this.view.setMusicTitle(RingtoneData.titles[4]);
    }

    public void onClick(int id)
    {
        // Any other view id does nothing.
        if (id == R.id.music_layout)
        {
            openMusicPicker();
            return;
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // A cancelled result or missing data leaves the current music
        // unchanged.
        if (requestCode == 10008 && resultCode == Activity.RESULT_OK && data != null)
        {
            Serializable selectedMusic = data.getSerializableExtra("SELECTED_MUSIC");
            // An extra of any other Serializable type is ignored.
            if (selectedMusic != null && (selectedMusic instanceof Music))
            {
                Music music = (Music) selectedMusic;
                this.view.showImage(music.getPath());
                this.view.setMusicTitle(music.getTitle());
                MusicSelectedEvent event = new MusicSelectedEvent();
                event.setMusic(music);
                event.post();
                MusicCacheWriter musicCacheWriter = new MusicCacheWriter();
                musicCacheWriter.open();
                musicCacheWriter.write(music.getPath());
            }
        }
    }
}
