// Stand-in for a Google Play services phenotype flag-set supplier; get() loads the flag set.
package unnamed;

public final class NumericFlagsSupplier {
    public static final NumericFlagsSupplier SUPPLIER = new NumericFlagsSupplier();

    public NumericFlags get() {
        return NumericFlags.numericFlag;
    }
}
