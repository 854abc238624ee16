package unnamed;

/**
 * Stand-in for the ad SDK's ad request parcel; the app only passes it on.
 */
public interface AdRequestParcel {
}
