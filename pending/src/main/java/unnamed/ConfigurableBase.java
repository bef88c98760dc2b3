/*
 * Lets Configurable nodes be built with no arguments, passing null for both BaseNode parameters.
 */
package unnamed;

public abstract class ConfigurableBase extends BaseNode implements Configurable {
   protected ConfigurableBase() {
      super(null, null);
   }
}
