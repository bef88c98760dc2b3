// Stands in for Compose UI's AnnotatedString.Range: a span item over [start, end).
package unnamed;

public final class Span {
    public final Object kind;
    public final int start;
    public final int end;

    public Span(Object kind, int start, int end) {
        this.kind = kind;
        this.start = start;
        this.end = end;
    }
}
