/*
 * Abstract factory whose subclasses return a Placeholder from createValue.
 */
package unnamed;

public abstract class ValueFactory {
   public abstract Placeholder createValue();
}
