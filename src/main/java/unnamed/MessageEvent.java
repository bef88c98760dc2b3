package unnamed;

/** Posted on the event bus when the message list changes; type says what changed. */
public final class MessageEvent {
    public final int type;

    /**
     * The type can't be changed after the event is posted.
     */
    public MessageEvent(int type) {
        this.type = type;
    }
}
