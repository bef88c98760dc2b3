// Stand-in for a Google Play services phenotype flag-set supplier; get() loads the flag set.
package unnamed;

public final class SecondaryFlagsSupplier {
    public static final SecondaryFlagsSupplier SUPPLIER = new SecondaryFlagsSupplier();

    public SecondaryFlags get() {
        return SecondaryFlags.flag;
    }
}
