/*
 * Element that creates an ActionNode carrying its AsyncAction key and, on update, puts that key
 * into an existing node. Two elements are equal only when they hold the very same key instance,
 * while hashing uses the key's own hashCode.
 */
package unnamed;

final class NodeElement extends ElementBinding {
   public final AsyncAction key;

   public NodeElement(AsyncAction key) {
      this.key = key;
   }

   @Override
   public final int hashCode() {
      return this.key.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NodeElement)) {
         return false;
      } else {
         AsyncAction otherKey = ((NodeElement) other).key;
         return this.key == otherKey;
      }
   }

   @Override
   public final Emitter create() {
      return new ActionNode(this.key);
   }

   @Override
   public final void update(Emitter node) {
      ((ActionNode) node).action = this.key;
   }
}
