// Stands in for Compose's animateColorAsState. The stand-in runtime has no animation engine:
// the state holds the target colour at once, whatever the motion.
package unnamed;

public final class ColorAnimations {
    private ColorAnimations() {
    }

    public static AnimatedState animate(long color, MotionKey spec, ParcelWriter composer) {
        return StateFactory.rememberUpdatedState(new ColorValue(color), composer);
    }
}
