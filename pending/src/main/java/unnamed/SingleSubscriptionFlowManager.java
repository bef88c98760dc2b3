/*
 * Flow manager that allows one subscription and keeps two status buffers, a spare and an active
 * one, swapped under the base class lock. Each swap also assigns currentValue to savedValue. The
 * constructor registers an observer with ServiceHost, and clearAll disposes that observer's handle
 * and drops all state. manageSubscription records the subscriber and returns the shared callback.
 */
package unnamed;

import java.util.Collection;

public final class SingleSubscriptionFlowManager extends FlowManagerBase {
   public final CallbackLambda flowManager = new CallbackLambda(16, this);
   public ChannelReceiver subscription;
   public ServiceStatus spareBuffer;
   public ServiceStatus activeBuffer;
   public Object currentValue;
   public Object savedValue;
   public final ObserverHandle dispatcher;

   public SingleSubscriptionFlowManager() {
      super(3);
      ObserverLambda observer = new ObserverLambda(25, this);
      // ServiceHost.process runs first. Then, under ServiceHost.LOCK, the observer list is
      // replaced by the result of adding this observer.
      ServiceHost.process(ServiceHost.GLOBAL);
      synchronized (ServiceHost.LOCK) {
         ServiceHost.observers = CollectionUtils.plus((Collection)ServiceHost.observers, observer);
      }

      this.dispatcher = new ObserverHandle(16, observer);
   }

   @Override
   public final void onReset(ChannelState channel) {
      // Reset clears the subscription, current value and spare buffer, and the swap then sets
      // savedValue and activeBuffer to null as well.
      this.subscription = null;
      this.currentValue = null;
      this.spareBuffer = null;
      this.swapBuffers();
   }

   @Override
   public final void resetSnapshot(ChannelReceiver subscription) {
      this.currentValue = null;
      this.spareBuffer = null;
   }

   @Override
   public final void swapBuffers() {
      synchronized (this.lock) {
         this.savedValue = this.currentValue;
         // With no spare buffer, the active buffer is dropped. Otherwise an empty active buffer is
         // created if needed and the two are exchanged, so the spare ends up holding the previous
         // active buffer.
         if (this.spareBuffer == null) {
            this.activeBuffer = null;
         } else {
            if (this.activeBuffer == null) {
               ServiceStatus defaultStatus = StatusDefaults.EMPTY;
               this.activeBuffer = new ServiceStatus();
            }

            ServiceStatus previous = this.activeBuffer;
            this.activeBuffer = this.spareBuffer;
            this.spareBuffer = previous;
         }
      }

   }

   @Override
   public final void clearAll() {
      this.dispatcher.dispose();
      this.currentValue = null;
      this.spareBuffer = null;
      // These three fields are cleared under the same lock that swapBuffers uses when it reads and
      // writes them.
      synchronized (this.lock) {
         this.subscription = null;
         this.savedValue = null;
         this.activeBuffer = null;
      }

   }

   @Override
   public final Mapper manageSubscription(ChannelReceiver subscription) {
      ChannelReceiver current = this.subscription;
      // A different subscription, judged by equals, triggers the state check; passing the same
      // subscription again does not.
      if (current != null && !current.equals(subscription)) {
         Preconditions2.checkState("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
      }

      this.subscription = subscription;
      return this.flowManager;
   }
}
