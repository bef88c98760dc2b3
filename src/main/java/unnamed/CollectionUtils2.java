package unnamed;

import java.util.Collection;

/** Collection helpers in the form the code calls them, and two rows of the settings page. */
public final class CollectionUtils2 {
    /** One more of the back arrows that the screens' top bars put in their back button (see SettingsSection.icon1). */
    public static final kotlin.jvm.functions.Function2 defaultCollection = SettingsSection.icon1;

    private CollectionUtils2() {
    }

    /**
     * Compose's AnimatedVisibility(visible, modifier, enter, exit, label, content) as the ParcelWriter
     * composables call it (MediaUtils.AuthSettingsSection). No animation engine: the content
     * is composed in its own group while visible and dropped when not; it gets no scope (null) and
     * changed flags 0 (its parameters are unknown, so it runs).
     */
    public static void toggle(boolean visible, CoroutineContextLike modifier, ColorAnimator.Transition enter, ColorAnimator.Transition exit,
            String label, kotlin.jvm.functions.Function3 content, ParcelWriter composer, int changed) {
        // The group key follows visible, so the shown and hidden states are different groups.
        // Hiding drops what the content remembered.
        composer.startReplaceGroup(visible ? 1 : 0);
        if (visible) {
            content.invoke(null, composer, Integer.valueOf(0));
        }
        // Ended in both branches, matching the start above.
        composer.endGroup(false);
    }

    /** The size of a collection, or 10 for an iterable of unknown size (a list capacity guess). */
    public static int sizeOrDefault(Iterable iterable) {
        // The guess of 10 only sizes a list; it is not a count.
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }

    /**
     * The scale that fits a source size into a destination size keeping the aspect ratio: the
     * smaller of the two axis ratios. Sizes pack two floats, width in the high 32 bits and height
     * in the low 32 bits.
     */
    public static float fitScale(long srcSize, long dstSize) {
        // Example: source 200x100 and destination 100x100 give 0.5 and 1, so the result is 0.5. A
        // zero source axis gives Infinity, or NaN when that destination axis is 0 too.
        float widthScale = Float.intBitsToFloat((int) (dstSize >> 32)) / Float.intBitsToFloat((int) (srcSize >> 32));
        float heightScale = Float.intBitsToFloat((int) (dstSize & 0xFFFFFFFFL))
                / Float.intBitsToFloat((int) (srcSize & 0xFFFFFFFFL));
        return Math.min(widthScale, heightScale);
    }

    /** A row of the settings page (AboutScreenContent case 16); no file holds its body. */
    public static void render(int changed, Composer composer) {
    }

    /** A row of the settings page (AboutScreenContent's default section); no file holds its body. */
    public static void renderEntry(int changed, Composer composer) {
    }
}
