/*
 * Records a start position in a replay buffer once, then reads the buffer's chunks from it and
 * resets to the empty value of -1.
 */
package unnamed;

public final class PendingRead extends ItemFilter {

    public long startPosition;
    public ResumeHandle pending;

    @Override
    public final boolean matches(ItemSource channel) {
        ReplayBuffer buffer = (ReplayBuffer) channel;
        // A non-negative start means a read is already recorded, so the channel is not claimed
        // again.
        if (this.startPosition >= 0) {
            return false;
        }
        long position = buffer.position;
        if (position < buffer.limit) {
            buffer.limit = position;
        }
        this.startPosition = position;
        return true;
    }

    @Override
    public final Continuation[] resolveItems(ItemSource channel) {
        ReplayBuffer buffer = (ReplayBuffer) channel;
        long position = this.startPosition;
        this.startPosition = -1L;
        this.pending = null;
        return buffer.readChunks(position);
    }
}
