/*
 * Final SpanArrayBase built from a SpanContext and SpanItem array; it adds nothing of its own.
 */
package unnamed;

public final class StyleSpanArray extends SpanArrayBase {

    public StyleSpanArray(SpanContext spanContext, SpanItem[] spanItems) {
        super(spanContext, spanItems);
    }
}
