package unnamed;

import android.os.IInterface;

/** Callback interface for cross-process invalidation notifications. */
public interface InvalidationCallback extends IInterface {}
