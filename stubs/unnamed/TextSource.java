// Stands in for Compose UI's AnnotatedString: the text and its span ranges (null when none).
package unnamed;

import java.util.List;

public final class TextSource {
    public final String text;
    public final List spans;

    public TextSource(String text, List spans) {
        this.text = text;
        this.spans = spans;
    }
}
