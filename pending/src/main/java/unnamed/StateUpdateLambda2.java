/*
 * Calls ComposeFunctions.render again with the two captured longs, the index and the stored flags.
 * Bit 0 of the flags is set and the result is passed through ChangedFlags.update; changed is only
 * cast to Integer.
 */
package unnamed;

public final class StateUpdateLambda2 implements FoldOperation {
   
   public final long value1;
   public final long value2;
   public final int flags;
   public final int index;

   public StateUpdateLambda2(int flags, int index, long value1, long value2) {
      super();
      this.value1 = value1;
      this.value2 = value2;
      this.flags = flags;
      this.index = index;
   }

   @Override
   public final Object invoke(final Object composer, final Object changed) {
      ((Integer)changed).getClass();
      // Bit 0 is forced on before the update; for example flags 4 becomes 5.
      int updatedFlags = ChangedFlags.update(this.flags | 1);
      ComposeFunctions.render(this.value1, this.value2, (ParcelWriter)composer, updatedFlags, this.index);
      return Unit.INSTANCE;
   }
}
