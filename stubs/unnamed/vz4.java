// Stands in for an obfuscated library internal that MediaSupportManager's non-database kinds use:
// a Google Play services phenotype flag-set supplier; get() gives the flag set xz4.
package unnamed;

public final class vz4 {
    public static final vz4 b = new vz4();

    public Class<xz4> get() {
        return xz4.class;
    }
}
