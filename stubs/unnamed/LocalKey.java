package unnamed;

/**
 * Stands in for androidx.compose.runtime.CompositionLocal (a ProvidableCompositionLocal without a
 * default): the key of a value the composition provides, read with Composer.consume.
 */
public final class LocalKey {
    public final String name;

    public LocalKey(String name) {
        this.name = name;
    }
}
