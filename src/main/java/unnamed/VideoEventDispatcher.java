/*
 * Sends onVideoEvent to the VideoListener holders kept by ListenerBroadcaster; synchronized keeps
 * dispatches from overlapping.
 */
package unnamed;

import java.util.Set;

public final class VideoEventDispatcher extends ListenerBroadcaster<VideoListener> {
    public VideoEventDispatcher(Set<ListenerHolder<VideoListener>> set) {
        super(set);
    }

    public final synchronized void dispatchVideoEvent() {
        broadcast(VideoListener::onVideoEvent);
    }
}
