// Stands in for an obfuscated library internal that MediaSupportManager's non-database kinds use:
// Compose UI's NodeCoordinator: converts a position to its local space and hit-tests from a
// hit test source.
package unnamed;

public abstract class ao2 {
    public static final eb3 N = new eb3();
    /** The semantics hit test source. */
    public static sr3 e0;

    public abstract long I0(long position);

    public abstract void Q0(sr3 source, long position, an1 hitTestResult, int pointerType, boolean isInLayer);
}
