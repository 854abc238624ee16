package unnamed;

public final class ResultCallback implements Callback {
    public final ActionSource owner;

    /**
     * Keeps only the action source; the two strings are not stored.
     */
    public ResultCallback(ActionSource actionSource, String str, String str2) {
        this.owner = actionSource;
    }

    @Override
    public final void invoke(Object obj) {
        // Only checks the argument type; nothing else is done.
        AdListenerDelegate listener = (AdListenerDelegate) obj;
    }
}
