// Stands in for an obfuscated library internal that MediaSupportManager's non-database kinds use:
// Compose UI's NodeChain: the coordinator of a layout node.
package unnamed;

public final class eu {
    public ao2 e;
}
