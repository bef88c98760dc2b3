package unnamed;

/**
 * Stands in for androidx.compose.runtime.CompositionLocal (a ProvidableCompositionLocal, with or
 * without a default): the key of a value the composition provides, read with Composer.consume,
 * which answers the default where nothing provides one.
 */
public final class LocalKey {
    public final String name;
    public final boolean hasDefault;
    public final Object defaultValue;

    public LocalKey(String name) {
        this.name = name;
        this.hasDefault = false;
        this.defaultValue = null;
    }

    public LocalKey(String name, Object defaultValue) {
        this.name = name;
        this.hasDefault = true;
        this.defaultValue = defaultValue;
    }
}
