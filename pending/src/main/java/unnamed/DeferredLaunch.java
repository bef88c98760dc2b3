/*
 * Supplier that, when invoked, launches one coroutine in the stored scope carrying both
 * MutableLiveData objects, then returns Unit.
 */
package unnamed;

public final class DeferredLaunch implements ActionSupplier {
   public final int kind;
   public final CoroutineScope scope;
   public final MutableLiveData first;
   public final MutableLiveData second;

   public DeferredLaunch(CoroutineScope scope, MutableLiveData first, MutableLiveData second, int kind) {
      this.kind = kind;
      this.scope = scope;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      CoroutineScope scope = this.scope;
      // Kind 0 launches a SuspendTaskRunner, and every other kind launches a BackgroundTaskLambda.
      switch (this.kind) {
         case 0:
            CoroutineUtils.launch(scope, null, new SuspendTaskRunner(this.first, this.second, null, 17), 3);
            return unit;
         default:
            CoroutineUtils.launch(scope, null, new BackgroundTaskLambda(this.first, this.second, null, 13, false), 3);
            return unit;
      }
   }
}
