/*
 * Node exposing one fixed traversal key string, shared by every instance, plus a settable
 * prefetchState.
 */
package unnamed;

public final class TraversablePrefetchNode extends Emitter implements TraversableNodeLike {
   public PrefetchScheduler prefetchState;

   @Override
   public final Object getTraversableKey() {
      return "androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode";
   }
}
