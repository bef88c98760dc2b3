// Stand-in for a Google Play services phenotype flag-set supplier; get() loads the flag set.
package unnamed;

public final class TertiaryFlagsSupplier {
    public static final TertiaryFlagsSupplier SUPPLIER = new TertiaryFlagsSupplier();

    public TertiaryFlags get() {
        return TertiaryFlags.flag;
    }
}
