/*
 * Bus event holding one Music; PreviewPresenter.handleMusic passes it on to
 * RecordController.setMusic.
 */
package unnamed;

import com.app.photovideomakerex.Pojo.Music;

/**
 * Posted by the music page when a track comes back from the music picker; the preview hands its
 * music to the recording.
 */
public class MusicSelectedEvent extends BusEvent {

    public Music music;

    public Music getMusic() {
        return music;
    }

    public void setMusic(Music music) {
        this.music = music;
    }
}
