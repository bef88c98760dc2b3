/*
 * Shared singleton whose get() returns the SuppliedValue held in a ProviderValue built once in the
 * constructor.
 */
package unnamed;

public final class SuppliedValueProvider implements LazyProvider {
    public static final SuppliedValueProvider INSTANCE = new SuppliedValueProvider();
    public final ProviderValue provider;

    public SuppliedValueProvider() {
        this.provider = new ProviderValue(new SuppliedValue());
    }

    @Override
    public final Object get() {
        return (SuppliedValue) this.provider.value;
    }
}
