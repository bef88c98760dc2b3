// Stands in for Compose's animateDpAsState. The stand-in runtime has no animation engine:
// the state holds the target value at once, whatever the motion.
package unnamed;

public final class DpAnimations {
    private DpAnimations() {
    }

    public static AnimatedState animate(float target, MotionKey spec, ParcelWriter composer) {
        return StateFactory.rememberUpdatedState(Float.valueOf(target), composer);
    }
}
