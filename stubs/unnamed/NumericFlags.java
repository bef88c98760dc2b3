// Stand-in for a Google Play services phenotype numeric (long) flag; 0 here (no Play services).
package unnamed;

public final class NumericFlags {
    public static final NumericFlags numericFlag = new NumericFlags();

    public Object value() {
        return 0L;
    }
}
