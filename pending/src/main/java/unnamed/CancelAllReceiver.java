/*
 * A one-shot broadcast receiver. When a broadcast arrives it calls release on every entry of
 * FirebaseApp.instances while holding FirebaseApp.lock. It then unregisters itself through the
 * context it was built with, not the one passed to onReceive.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicReference;

public final class CancelAllReceiver extends BroadcastReceiver {
    public final Context context;
    public CancelAllReceiver(Context context) {
        super();
        this.context = context;
    }
    public static final AtomicReference instanceRef;
    @Override
    public final void onReceive(Context context, Intent intent) {
        // The whole loop runs under the lock, so code that synchronizes on the same lock cannot
        // change the map while it is iterated.
        synchronized (FirebaseApp.lock) {
            for (FirebaseApp firebaseApp : (Iterable<FirebaseApp>) FirebaseApp.instances.values()) {
                firebaseApp.release();
            }
        }
        Context receiver = this.context;
        CancelAllReceiver cancelReceiver = this;
        receiver.unregisterReceiver(cancelReceiver);
    }
    static {
        AtomicReference invalidReference = new AtomicReference();
        instanceRef = invalidReference;
    }
}
