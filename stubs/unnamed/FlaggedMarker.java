// Stands in for the span item class that the merged text code looks for in an AnnotatedString (a
// marker annotation with no data).
package unnamed;

public final class FlaggedMarker {
}
