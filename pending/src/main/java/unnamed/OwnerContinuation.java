/*
 * Holds the suspended state of the owner's execute call, keeping the saved values that execute
 * restores when it resumes. On resume it stores the result, marks the label and calls execute
 * again with this continuation.
 */
package unnamed;

public final class OwnerContinuation extends ContinuationBase {

   public RequestExecutor spilledOwner;
   public Object result;
   public int spilledIndex;
   public Object spilledValue;
   public ExecutionTarget target;
   public ExecutionListener listener;
   public ImageRequest request;
   public ExecutionContext context;
   public final RequestExecutor owner;
   public int label;

   public OwnerContinuation(RequestExecutor owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label, the marker that tells execute it is resuming this object
      // rather than starting a new call.
      this.label |= Integer.MIN_VALUE;
      // The null arguments are not used on resume, because the saved state is held in this
      // object's fields.
      return this.owner.execute(null, null, null, null, null, this);
   }
}
