// Stand-in for a Google Play services phenotype boolean flag; off here (no Play services).
package unnamed;

public final class SecondaryFlags {
    public static final SecondaryFlags flag = new SecondaryFlags();

    public Object value() {
        return Boolean.FALSE;
    }
}
