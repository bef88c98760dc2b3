// Stand-in for a Google Play services phenotype boolean flag; off here (no Play services).
package unnamed;

public final class TertiaryFlags {
    public static final TertiaryFlags flag = new TertiaryFlags();

    public Object value() {
        return Boolean.FALSE;
    }
}
