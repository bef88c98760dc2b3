// Stands in for an obfuscated library internal that MediaSupportManager's non-database kinds use:
// a Google Play services phenotype flag set of boolean flags, each at its default value
// (no Play services here).
package unnamed;

public final class uz4 {
    public static final uz4 a = new uz4(Boolean.FALSE);
    private final Object value;

    private uz4(Object value) {
        this.value = value;
    }

    public Object a() {
        return value;
    }
}
