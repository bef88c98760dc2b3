/*
 * Shared executor that runs work through a Handler on the main Looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThreadExecutor {
   public static final LooperExecutor main = new LooperExecutor(new Handler(Looper.getMainLooper()));
}
