// Stands in for an obfuscated library internal that MediaSupportManager's non-database kinds use:
// a Google Play services phenotype flag-set supplier; get() gives the flag set cy4.
package unnamed;

public final class ay4 {
    public static final ay4 b = new ay4();

    public Class<cy4> get() {
        return cy4.class;
    }
}
