/*
 * Continuation frame for AnimationRunner.animate: on resume it stores the result, sets the top bit
 * of resumeFlags, and calls animate again, passing itself and nulls for the other arguments.
 */
package unnamed;

public final class SuspendContinuation3 extends ContinuationBase {
   public Object cachedValue;
   public StateHolder owner;
   public int offset;
   public int count;
   public Object result;
   public int resumeFlags;
   public final AnimationRunner runner;

   public SuspendContinuation3(AnimationRunner runner, ContinuationBase completion) {
      super(completion);
      this.runner = runner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.resumeFlags |= Integer.MIN_VALUE;
      return AnimationRunner.animate(this.runner, null, null, this);
   }
}
