// Stands in for the settings row composable that the settings page and the About screen call under
// this name (AboutScreenContent): a clickable row with the title (over the summary, where one is
// given) and the value at its end. Emitted as Android views through Composer, the composer of the
// stand-in UI; the colour, the leading and trailing slots and the two flags are not drawn here.
package unnamed;

import android.widget.LinearLayout;

import kotlin.jvm.functions.Function0;

public final class Bounds {
    private Bounds() {
    }

    public static void item(String title, CoroutineContextLike modifier, long titleColor, String summary, String value, Object leading,
            boolean flag, boolean flag2, Object trailing, Function0 onClick, Composer composer, int changed, int defaults) {
        LinearLayout row = (LinearLayout) ComposeWidgets.startNode(-1809, LinearLayout::new, composer);
        row.setOnClickListener(v -> onClick.invoke());
        ComposeWidgets.Column(composer, () -> {
            ComposeWidgets.Text(title, composer);
            if (summary != null) {
                ComposeWidgets.Text(summary, composer);
            }
        });
        if (value != null) {
            ComposeWidgets.Text(value, composer);
        }
        ComposeWidgets.endNode(composer);
    }

    /** The row with an icon in the given shape before the title; the stand-in shows no icon. */
    public static void itemWithIcon(String title, CoroutineContextLike modifier, long titleColor, String summary, String value, boolean flag,
            RoundedCornerShape shape, Function0 onClick, Composer composer, int changed, int defaults) {
        item(title, modifier, titleColor, summary, value, null, flag, false, null, onClick, composer, changed, defaults);
    }
}
