/*
 * Exposes a key Mapper and a provider Mapper through two getters.
 */
package unnamed;

public interface KeyedProvider {
    Mapper getKey();

    Mapper provide();
}
