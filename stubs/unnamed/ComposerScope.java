// Stands in for androidx.compose.runtime.RecomposeScopeImpl (the scope endRestartGroup answers):
// block is the function (composer, changed flags) that recomposes the group.
package unnamed;

public final class ComposerScope {
    public kotlin.jvm.functions.Function2<Object, Object, Object> block;
}
