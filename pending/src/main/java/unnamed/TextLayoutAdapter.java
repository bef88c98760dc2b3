/*
 * Base for code that adjusts a StaticLayout.Builder from a TextView.
 */
package unnamed;

import android.text.StaticLayout;
import android.widget.TextView;

public abstract class TextLayoutAdapter {

    /**
     * Reads getHorizontallyScrolling by reflection, with FALSE passed as the fallback.
     */
    public boolean isHorizontallyScrolling(TextView textview) {
        return (Boolean) ReflectionUtils.invokeMethod(
            "getHorizontallyScrolling",
            textview,
            Boolean.FALSE);
    }

    public abstract void applyToBuilder(
        StaticLayout.Builder builder,
        TextView textView);
}
