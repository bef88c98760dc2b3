package unnamed;

/**
 * Holds the object that a listener acts for: AboutPageClickListener reads its owner, the About
 * activity whose rows it serves.
 */
public final class IntArrayHolder {
    /**
     * Kept untyped; readers cast it, so a wrong object fails only there.
     */
    public final Object owner;

    public IntArrayHolder(Object owner) {
        this.owner = owner;
    }
}
