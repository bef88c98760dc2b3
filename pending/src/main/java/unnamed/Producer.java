/*
 * Single-method contract for anything that yields a ProducedValue on demand.
 */
package unnamed;

public interface Producer {
   ProducedValue produce();
}
