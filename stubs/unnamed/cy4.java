// Stands in for an obfuscated library internal that MediaSupportManager's non-database kinds use:
// a Google Play services phenotype flag set of long flags, each at its default value
// (no Play services here).
package unnamed;

public final class cy4 {
    public static final cy4 Q = new cy4(0L);
    public static final cy4 Y = new cy4(0L);
    private final Object value;

    private cy4(Object value) {
        this.value = value;
    }

    public Object a() {
        return value;
    }
}
