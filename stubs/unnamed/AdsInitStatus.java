package unnamed;

/**
 * Stand-in for the ad SDK's initialisation status: no ad network adapter starts here, so it holds
 * nothing.
 */
public class AdsInitStatus {
}
