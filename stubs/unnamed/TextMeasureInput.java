// Stands in for androidx.compose.ui.text.TextLayoutInput: the laid-out text (an AnnotatedString,
// whose value is the plain string).
package unnamed;

public final class TextMeasureInput {
    public final Text text;

    public TextMeasureInput(Text text) {
        this.text = text;
    }

    /** Stands in for androidx.compose.ui.text.AnnotatedString. */
    public static final class Text {
        public final String value;

        public Text(String value) {
            this.value = value;
        }
    }
}
