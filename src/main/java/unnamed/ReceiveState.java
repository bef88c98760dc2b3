package unnamed;

import kotlin.enums.EnumEntries;

/**
 * How far a file message has been received. The code is what the message table stores in its
 * receiveState column (default 0).
 */
public enum ReceiveState {
    /**
     * The stored value is the code, not the ordinal, so existing codes must never change.
     */
    READY_TO_RECEIVE(0),
    RECEIVE_FINISH(1);

    public static final EnumEntries<ReceiveState> entries = CoroutineUtils.enumEntries(values());

    public final int code;

    ReceiveState(int code) {
        this.code = code;
    }
}
