// Stands in for an obfuscated library internal that MediaSupportManager's non-database kinds use:
// a Google Play services phenotype flag-set supplier; get() gives the flag set uz4.
package unnamed;

public final class qz4 {
    public static final qz4 b = new qz4();

    public Class<uz4> get() {
        return uz4.class;
    }
}
