/*
 * Runs a daemon Timer that calls the listener's onProgress at once and then every PERIOD ms until
 * stop. The callbacks run on the timer thread, not the main thread. start and stop are
 * synchronized on the tracker and share the timer field.
 */
package unnamed;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Tells its listener, from a timer thread, every PERIOD ms between start and stop.
 */
public class ProgressTracker {

    public static final long PERIOD = 100;

    public Timer timer;
    public ProgressListener listener;

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    public synchronized void start() {
        // Cancels any running timer first, so a second start restarts the ticks instead of running
        // two timers.
        stop();
        // A daemon thread does not keep the process alive.
        timer = new Timer("ProgressTracker", true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onProgress();
                }
            }
        }, 0, PERIOD);
    }

    /**
     * May be called when not started, and twice.
     */
    public synchronized void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public interface ProgressListener {
        void onProgress();
    }
}
