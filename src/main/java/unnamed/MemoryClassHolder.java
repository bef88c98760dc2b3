/*
 * Holds a single reference to the libcore.io.Memory class, set once at class initialisation.
 */
package unnamed;

import libcore.io.Memory;

public abstract class MemoryClassHolder {
  public static final Class<?> memoryClass;

  static {
    memoryClass = Memory.class;
  }
}
