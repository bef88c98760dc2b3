package unnamed;

/**
 * A small setting object that the code hands to a component (the database helper gets kind 15);
 * kind says which one it is.
 */
public final class ConnectionFactory {
    /**
     * Instances differ only by kind.
     */
    public final int kind;

    public ConnectionFactory(int kind) {
        this.kind = kind;
    }
}
