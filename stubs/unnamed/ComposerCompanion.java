package unnamed;

/**
 * Stands in for androidx.compose.runtime.Composer.Companion: Empty is the value of a slot that
 * holds nothing yet (Composer.rememberedValue returns it for a new slot).
 */
public final class ComposerCompanion {
    public static final Object Empty = new Object() {
        @Override
        public String toString() {
            return "Empty";
        }
    };

    private ComposerCompanion() {
    }
}
