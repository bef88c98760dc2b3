/*
 * Holds one shared UtilsHelper instance, created when the class loads.
 */
package unnamed;

public abstract class Utils {
   public static final UtilsHelper helper = new UtilsHelper();
}
