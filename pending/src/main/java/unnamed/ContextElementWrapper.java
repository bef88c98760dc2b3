/*
 * Wraps an EventDataLoader as one context element: fold applies the operation once to this
 * element, plus hands combining to ComposeUtils.combine, and any tests only this element.
 */
package unnamed;

public final class ContextElementWrapper implements ContextElement {

   public final EventDataLoader delegate;

   public ContextElementWrapper(EventDataLoader delegate) {
      this.delegate = delegate;
   }

   @Override
   public final Object fold(FoldOperation operation, Object initial) {
      return operation.invoke(initial, this);
   }

   @Override
   public final CoroutineContextLike plus(CoroutineContextLike context) {
      return ComposeUtils.combine(this, context);
   }

   @Override
   public final boolean any(Mapper predicate) {
      // The result is cast to Boolean, so the predicate must return a non-null Boolean.
      return (Boolean) predicate.map(this);
   }
}
