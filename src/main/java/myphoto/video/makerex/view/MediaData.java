package myphoto.video.makerex.view;

/**
 * What MediaLoader found in a media file: the handler types of its tracks.
 */
public class MediaData {

    public boolean video;
    public boolean audio;

    public boolean hasVideo() {
        return video;
    }
}
