// Stands in for Compose foundation members that the copyright row of the About screen calls under
// this name (Modifier.padding(horizontal, vertical) and Arrangement.Start), and for one more of the
// back arrows that the screens' top bars put in their back button (defaultKey, see
// SettingsSection.icon1).
package unnamed;

import kotlin.jvm.functions.Function2;

public final class LayoutDefaults {
    /** Arrangement.Start: children placed from the row's start, as a horizontal LinearLayout does. */
    public static final ArrangementSpec arrangement = new ArrangementSpec() {
    };
    public static final Function2 defaultKey = SettingsSection.icon1;

    private LayoutDefaults() {
    }

    /** Padding of horizontal (dp) at the start and end and of vertical (dp) at the top and bottom. */
    public static CoroutineContextLike padding(CoroutineContextLike modifier, float horizontal, float vertical) {
        return modifier.combine(new Padding(horizontal, vertical));
    }

    /** A padding element. */
    public static final class Padding implements CoroutineContextLike {
        public final float horizontal;
        public final float vertical;

        Padding(float horizontal, float vertical) {
            this.horizontal = horizontal;
            this.vertical = vertical;
        }

        @Override
        public CoroutineContextLike combine(CoroutineContextLike other) {
            return CombinedModifier.then(this, other);
        }
    }
}
