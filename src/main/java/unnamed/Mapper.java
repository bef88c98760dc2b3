/*
 * Interface, also a Key, that maps one input object to a result.
 */
package unnamed;

public interface Mapper
extends Key {
    Object map(Object input);
}
