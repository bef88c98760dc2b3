// Stands in for Compose foundation's Modifier.selectable (selection semantics and a click handler
// with an indication).
package unnamed;

import kotlin.jvm.functions.Function0;

public final class Interactions {
    private Interactions() {
    }

    /**
     * interactionSource is dropped here; Compose's selectable emits press interactions through it
     * for the indication.
     */
    public static CoroutineContextLike selectable(CoroutineContextLike modifier, boolean selected, Object interactionSource,
            Ripples indication, boolean enabled, RoleId role, Function0 onClick) {
        return modifier.combine(new Selectable(selected, indication, enabled, role, onClick));
    }

    /** The selectable element: a click runs onClick while enabled. */
    public static final class Selectable implements CoroutineContextLike {
        public final boolean selected;
        public final Ripples indication;
        public final boolean enabled;
        public final RoleId role;
        public final Function0 onClick;

        Selectable(boolean selected, Ripples indication, boolean enabled, RoleId role, Function0 onClick) {
            this.selected = selected;
            this.indication = indication;
            this.enabled = enabled;
            this.role = role;
            this.onClick = onClick;
        }

        public void click() {
            if (this.enabled) {
                this.onClick.invoke();
            }
        }

        @Override
        public CoroutineContextLike combine(CoroutineContextLike other) {
            return CombinedModifier.then(this, other);
        }
    }
}
