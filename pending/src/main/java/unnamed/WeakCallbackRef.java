/*
 * Weak reference to a callback target that keeps a strong payload beside it.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakCallbackRef extends WeakReference {
    public final Object payload;

    public WeakCallbackRef(CallbackTarget referent, Object value) {
        super(referent);
        this.payload = value;
    }

}
