// Stands in for Compose animation's default AnimatedVisibility transitions (fadeIn() +
// expandVertically() in, shrinkVertically() + fadeOut() out). The stand-in runtime has no animation
// engine: the transitions are named, and content appears and goes at once.
package unnamed;

public final class ColorAnimator {
    private ColorAnimator() {
    }

    public enum Transition {
        FADE_IN_EXPAND,
        SHRINK_FADE_OUT
    }

    public static Transition switchColors(ParcelWriter composer) {
        return Transition.FADE_IN_EXPAND;
    }

    public static Transition switchThumbColors(ParcelWriter composer) {
        return Transition.SHRINK_FADE_OUT;
    }
}
