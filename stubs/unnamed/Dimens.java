// Stands in for Compose UI's Modifier.Companion under this name: the empty modifier of BaseModifier.
package unnamed;

public final class Dimens {
    public static final CoroutineContextLike standard = BaseModifier.instance;

    private Dimens() {
    }
}
