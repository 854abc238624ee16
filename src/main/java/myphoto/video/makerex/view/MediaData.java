/*
 * A mutable flag holder: video is set directly and read back through hasVideo.
 */
package myphoto.video.makerex.view;

/**
 * What MediaLoader found in a media file: whether it holds a video track.
 */
public class MediaData {

    public boolean video;

    public boolean hasVideo() {
        return video;
    }
}
