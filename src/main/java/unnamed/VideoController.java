/*
 * Wraps a MediaPlayer for one file shown in a PlayView. The constructor sets up the listeners,
 * starts asynchronous preparation and attaches to the view's SurfaceTexture, at once if it already
 * exists or later through the texture callbacks. play and pause record the request in
 * playWhenReady, and they act on the player only once prepared is true; that is why a play that
 * comes early is carried out by onPrepared. release ends the player for good: afterwards every
 * method guarded by prepared does nothing or returns 0.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import com.app.photovideomakerex.PhotoVideoApplication;
import com.app.photovideomakerex.view.PlayView;

import java.io.IOException;

/**
 * Plays a video file in a PlayView: a MediaPlayer that shows on the view's TextureView once its
 * surface is there, and sizes the view to the video. Playback starts with play (or resume) once
 * the player is prepared. (The ad internals also pass it on as the ad's video controller.)
 */
public class VideoController implements IInterface, TextureView.SurfaceTextureListener {

    /**
     * Values passed to PlaybackListener.onStateChanged.
     */
    public static final int STATE_PAUSED = 0;
    public static final int STATE_PLAYING = 1;

    public MediaPlayer player;
    public PlayView playView;
    public Surface surface;
    public PlaybackListener listener;
    /**
     * Set only in onPrepared and cleared in release; the player's start, pause, seekTo and queries
     * are called only while it is true.
     */
    public boolean prepared;
    /**
     * Remembers the last play or pause request, so that onPrepared knows whether to start.
     */
    public boolean playWhenReady;

    public VideoController(PlayView playView, String path) {
        this.playView = playView;
        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                // Carries out a play that arrived before preparation finished.
                if (playWhenReady) {
                    play();
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (listener != null) {
                    listener.onComplete();
                }
            }
        });
        player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                // The player calls this once it knows the video's size and again whenever the size
                // changes.
                VideoController.this.playView.setVideoSize(width, height);
            }
        });
        player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                if (listener != null) {
                    // The value is the player's buffering percent, 0 to 100, not the playback
                    // position.
                    listener.onProgressChanged(percent);
                }
            }
        });
        // A bad path or source is only logged: prepared stays false, so play, pause and replay do
        // nothing and position and duration read 0.
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            Log.i(PhotoVideoApplication.appTag, "cannot play " + path + ": " + e);
        }
        // The listener is set first and availability checked after, so the surface is attached
        // whether the texture exists already or arrives later.
        playView.setSurfaceTextureListener(this);
        if (playView.isAvailable()) {
            onSurfaceTextureAvailable(playView.getSurfaceTexture(), playView.getWidth(), playView.getHeight());
        }
    }

    public void setListener(PlaybackListener listener) {
        this.listener = listener;
    }

    public void play() {
        playWhenReady = true;
        // The isPlaying check keeps a repeated play from sending STATE_PLAYING again.
        if (prepared && !player.isPlaying()) {
            player.start();
            if (listener != null) {
                listener.onStateChanged(STATE_PLAYING);
            }
        }
    }

    public void resume() {
        // Behaves exactly like play, including a call that comes before preparation.
        play();
    }

    public void pause() {
        // Cleared even before preparation, which cancels an earlier play that was waiting for
        // onPrepared.
        playWhenReady = false;
        if (prepared && player.isPlaying()) {
            player.pause();
            if (listener != null) {
                listener.onStateChanged(STATE_PAUSED);
            }
        }
    }

    /**
     * Starts again from the beginning.
     */
    public void replay() {
        // Before preparation the call is ignored; unlike play, it does not queue a start.
        if (prepared) {
            player.seekTo(0);
            play();
        }
    }

    public boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    public int getCurrentPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return prepared ? player.getDuration() : 0;
    }

    public void release() {
        // prepared is cleared first so the guarded methods stop using the player; the Surface made
        // in onSurfaceTextureAvailable is released together with it.
        prepared = false;
        player.release();
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        // The player draws onto the view's texture through this Surface, which release frees.
        surface = new Surface(texture);
        player.setSurface(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // The player is detached before the texture goes; returning true lets the TextureView
        // release the SurfaceTexture itself.
        player.setSurface(null);
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }

    /**
     * No binder: the controller lives in this process.
     */
    @Override
    public IBinder asBinder() {
        return null;
    }

    /**
     * Told on completion, on buffering progress (percent) and on play/pause (STATE_*).
     */
    public interface PlaybackListener {
        void onComplete();

        void onProgressChanged(int progress);

        void onStateChanged(int state);
    }
}
