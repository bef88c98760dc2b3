/*
 * On each activity creation, fails fast on a null activity, then registers it with Dispatcher.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityCreatedListener extends LifecycleAdapter {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        activity.getClass();
        int current = Flags.current;
        Dispatcher.register(activity);
    }
}
