// Stand-in for a Google Play services phenotype boolean flag; off here (no Play services).
package unnamed;

public final class PrimaryFlags {
    public static final PrimaryFlags flag = new PrimaryFlags();

    public Object value() {
        return Boolean.FALSE;
    }
}
