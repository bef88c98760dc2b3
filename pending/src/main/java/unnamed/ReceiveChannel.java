/*
 * Declares receiving operations: a suspending receive, a non-suspending poll, iteration, and
 * getReconnect, which takes a cancellation cause.
 */
package unnamed;

import java.util.concurrent.CancellationException;

/**
 * A channel whose elements can be received.
 */
public interface ReceiveChannel extends ChannelReceiver {
    ReceiveChannelCompanion Companion = ReceiveChannelCompanion.INSTANCE;

    public void getReconnect(CancellationException cause);

    public Object receive(SuspendLambda continuation);

    public Object poll();

    public ChannelIterator iterator();
}
