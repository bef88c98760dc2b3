/*
 * Mapper that reads each input as a Float delta, subtracts it in place from a shared FloatHolder
 * and forwards the new value to a delegate mapper. It returns Unit, not the delegate's result.
 */
package unnamed;

public final class DeltaLambda implements Mapper {
   public final FloatHolder state;
   public final Mapper delegate;
   public final int mode;

   public DeltaLambda(FloatHolder state, Mapper delegate, int mode) {
      this.mode = mode;
      this.state = state;
      this.delegate = delegate;
   }

   // Subtracts the delta from the state and passes the updated value on.
   @Override
   public final Object map(Object value) {
      int mode = this.mode;
      Unit result = Unit.INSTANCE;
      Mapper delegate = this.delegate;
      FloatHolder state = this.state;
      // Unboxing the input throws ClassCastException for a non-Float and NullPointerException for
      // null.
      float delta = (Float)value;
      switch (mode) {
      case 0:
         // The compound assignment stores the reduced value before the delegate sees it: a state
         // of 10 and a delta of 3 leave 7 in state and pass 7 on.
         delegate.map(state.value -= delta);
         return result;
      default:
         delegate.map(state.value -= delta);
         return result;
      }
   }
}
