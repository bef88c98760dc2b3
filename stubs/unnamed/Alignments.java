// Stands in for Compose UI's Alignment as the copyright row of the About screen reads it
// (Alignment.Top, the vertical alignment of a Row's children).
package unnamed;

public final class Alignments {
    public static final Alignments verticalAlignment = new Alignments();

    private Alignments() {
    }
}
