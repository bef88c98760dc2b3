/*
 * A linked message node recycled through one shared static pool. obtain takes the last pooled
 * instance under the pool's lock, or allocates a fresh one when the pool is empty.
 */
package unnamed;

import java.util.ArrayList;

public final class PooledMessage {
    public Object value;
    public MessageTarget target;
    public PooledMessage next;
    public static final ArrayList pool = new ArrayList();

    public PooledMessage() {
    }

    public static PooledMessage obtain(MessageTarget target, Object value) {
        final ArrayList pool = PooledMessage.pool;
        synchronized (pool) {
            int size = pool.size();
            if (size > 0) {
                // Removing from the end avoids shifting the list. next is reset because a pooled
                // node can still carry its old link.
                PooledMessage msg = (PooledMessage) pool.remove(size - 1);
                msg.value = value;
                msg.target = target;
                msg.next = null;
                return msg;
            }
        }
        // A fresh node's next is already null, so only value and target are set.
        PooledMessage msg = new PooledMessage();
        msg.value = value;
        msg.target = target;
        return msg;
    }
}
