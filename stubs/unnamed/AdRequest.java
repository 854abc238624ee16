package unnamed;

/**
 * Stand-in for the ad SDK's ad request (SplashScreen's AdLoadRequest is the same thing): carries
 * nothing, as no ad service reads it.
 */
public class AdRequest {

    public AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
