// Stands in for androidx.core NavUtils/TaskStackBuilder: the declared parent of an activity.
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

public final class TaskStackCompat {
    private TaskStackCompat() {
    }

    /** An intent for the activity's declared parent activity, or null when it declares none. */
    public static Intent getParentActivityIntent(Context context, ComponentName component) throws PackageManager.NameNotFoundException {
        ActivityInfo info = context.getPackageManager().getActivityInfo(component, 0);
        String parent = info.parentActivityName;
        // Unlike NavUtils, this never falls back to the android.support.PARENT_ACTIVITY meta-data.
        if (parent == null) {
            return null;
        }
        if (parent.charAt(0) == '.') {
            parent = context.getPackageName() + parent;
        }
        return new Intent().setComponent(new ComponentName(component.getPackageName(), parent));
    }
}
