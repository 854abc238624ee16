package unnamed;

public final class EmptyCallback implements Callback {
    /**
     * Holds no state, so this one shared instance serves every caller.
     */
    public static final Callback INSTANCE = new EmptyCallback();

    @Override
    public final void invoke(Object obj) {
        // Only checks the argument type; nothing else is done.
        AdListenerDelegate listener = (AdListenerDelegate) obj;
    }
}
