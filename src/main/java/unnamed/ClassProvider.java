/*
 * Interface for anything that can report a Class through getType.
 */
package unnamed;

public interface ClassProvider {
   Class getType();
}
