/*
 * Keeps state for FieldParam.process across suspension; the fields hold its values between steps,
 * and resuming stores the result and calls process again with this object.
 */
package unnamed;

import java.io.Serializable;

public final class ContinuationState extends ContinuationBase {
   public Object key;
   public Serializable data;
   public final FieldParam this$0;
   public Object value;
   public int indexResult;
   public int index;

   public ContinuationState(FieldParam outer, ContinuationBase pt) {
      super(pt);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      value = result;
      // ORs in the sign bit and leaves the lower 31 bits of index unchanged before re-entering
      // process.
      index |= 0x80000000;
      return this$0.process(null, null, this);
   }
}
