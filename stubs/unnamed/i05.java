// Stands in for an obfuscated library internal that MediaSupportManager's non-database kinds use:
// a Google Play services phenotype flag-set supplier; get() gives the flag set k05.
package unnamed;

public final class i05 {
    public static final i05 b = new i05();

    public Class<k05> get() {
        return k05.class;
    }
}
