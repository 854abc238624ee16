/*
 * Abstract layer bound to a ProgressHost, which it passes on as its BaseLayer host.
 */
package unnamed;

/**
 * A layer that draws a progress shape of its host's image.
 */
public abstract class BaseProgressDrawable extends BaseLayer {

    public BaseProgressDrawable(ProgressHost host) {
        super(host);
    }
}
