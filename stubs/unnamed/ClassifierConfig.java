// Stands in for the API-level helper (an R8 API outline) around android.view.textclassifier's
// TextClassificationContext: the level check and the builder of the context.
package unnamed;

import android.os.Build;
import android.view.textclassifier.TextClassificationContext;

public final class ClassifierConfig {
    private ClassifierConfig() {
    }

    /** Whether classification contexts exist on this device (API 28 and later). */
    public static boolean prepare() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    public static TextClassificationContext.Builder contextBuilder(String packageName, String widgetType) {
        return new TextClassificationContext.Builder(packageName, widgetType);
    }
}
