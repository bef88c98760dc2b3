// Stands in for androidx.core's ResourcesCompat.ThemeCompat.Api29Impl.
package unnamed;

import android.content.res.Resources;

public final class ThemeApi29 {
    private ThemeApi29() {
    }

    public static void rebase(Resources.Theme theme) {
        theme.rebase();
    }
}
