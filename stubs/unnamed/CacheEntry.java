// Stands in for Compose foundation's text layout cache key (the resolved style, layout direction,
// density and font resolver of a measured text); cached is the one shared entry.
package unnamed;

public final class CacheEntry {
    public static CacheEntry cached;
    public final DirectionMode direction;
    public final StyleSpec textStyle;
    public final MetricsKey metrics;
    public final FontResolver resolver;

    public CacheEntry(DirectionMode direction, StyleSpec textStyle, MetricsKey metrics, FontResolver resolver) {
        this.direction = direction;
        this.textStyle = textStyle;
        this.metrics = metrics;
        this.resolver = resolver;
    }
}
