// Stands in for an obfuscated library internal that MediaSupportManager's non-database kinds use:
// a Google Play services phenotype flag set of boolean flags, each at its default value
// (no Play services here).
package unnamed;

public final class k05 {
    public static final k05 h = new k05(Boolean.FALSE);
    private final Object value;

    private k05(Object value) {
        this.value = value;
    }

    public Object a() {
        return value;
    }
}
