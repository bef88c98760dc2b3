/*
 * Holds one shared DefaultState, created once when this class initializes.
 */
package unnamed;

public abstract class DefaultHolder {
   public static final DefaultState DEFAULT = new DefaultState();
}
