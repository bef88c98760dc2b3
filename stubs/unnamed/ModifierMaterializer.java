// Stands in for Compose UI's ComposedModifierKt.materializeModifier: the stand-in's modifiers have
// no composed elements, so the modifier is its own materialized form.
package unnamed;

public final class ModifierMaterializer {
    private ModifierMaterializer() {
    }

    public static CoroutineContextLike materialize(Composer composer, CoroutineContextLike modifier) {
        return modifier;
    }
}
