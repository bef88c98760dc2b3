// Stands in for an obfuscated library internal that MediaSupportManager's non-database kinds use:
// a Google Play services phenotype flag set of boolean flags, each at its default value
// (no Play services here).
package unnamed;

public final class xz4 {
    public static final xz4 a = new xz4(Boolean.FALSE);
    private final Object value;

    private xz4(Object value) {
        this.value = value;
    }

    public Object a() {
        return value;
    }
}
