/*
 * Holds one shared DispatcherWrapper, created once at class load around IndexedFactory(12).
 */
package unnamed;

public abstract class SharedDispatcherHolder {
   public static final DispatcherWrapper defaultDispatcher;

   static {
      IndexedFactory factory = new IndexedFactory(12);
      defaultDispatcher = new DispatcherWrapper(factory);
   }
}
