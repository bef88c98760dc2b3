/*
 * Holds two Mapper values, first and second, both fixed at construction.
 */
package unnamed;

public final class ValuePair {
    public final Mapper first;
    public final Mapper second;

    public ValuePair(Mapper mapper, Mapper mapper1) {
        this.first = mapper;
        this.second = mapper1;
    }
}
