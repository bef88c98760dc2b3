// Stand-in for a Google Play services phenotype flag-set supplier; get() loads the flag set.
package unnamed;

public final class PrimaryFlagsSupplier {
    public static final PrimaryFlagsSupplier SUPPLIER = new PrimaryFlagsSupplier();

    public PrimaryFlags get() {
        return PrimaryFlags.flag;
    }
}
