package unnamed;

/**
 * Stand-in for the ad SDK's task whose result can be listened to.
 */
public interface ListenableTask extends Task {
}
