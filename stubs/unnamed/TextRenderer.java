// Stands in for Compose material3's Text as the copyright row of the About screen calls it: the
// text, emitted as ComposeWidgets.Text does (its colour from the app's scheme); the style
// arguments are not applied.
package unnamed;

public final class TextRenderer {
    private TextRenderer() {
    }

    public static void copyrightText(String text, CoroutineContextLike modifier, long color, long fontSize, Object fontStyle, long letterSpacing,
            Object textDecoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, long contentColor,
            Composer composer, int changed, int changed1, int defaults) {
        ComposeWidgets.Text(text, composer);
    }
}
