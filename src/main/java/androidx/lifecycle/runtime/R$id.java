package androidx.lifecycle.runtime;

/**
 * Generated resource ID holder; the value must match the compiled resource table.
 */
public final class R$id {
    public static final int view_tree_lifecycle_owner = 0x7f0900f7;
}
