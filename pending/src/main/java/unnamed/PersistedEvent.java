/*
 * Pairs a stored event with its numeric id and the transport context it belongs to, and compares
 * all three fields for equality.
 */
package unnamed;

public final class PersistedEvent {
   public final long eventId;
   public final TransportContext transportContext;
   public final Event event;

   public PersistedEvent(long eventId, TransportContext transportContext, Event event) {
      this.eventId = eventId;
      this.transportContext = transportContext;
      this.event = event;
   }

   @Override
   public final String toString() {
      return "PersistedEvent{id=" + this.eventId + ", transportContext=" + this.transportContext + ", event=" + this.event + "}";
   }

   @Override
   public final int hashCode() {
      long eventId = this.eventId;
      // The long id is folded to an int by XORing its high and low halves. Each field is then
      // XORed in, with a multiply by 1000003 between steps. transportContext and event must be
      // non-null.
      int result = (((int) (eventId ^ eventId >>> 32) ^ 1000003) * 1000003 ^ this.transportContext.hashCode()) * 1000003;
      return this.event.hashCode() ^ result;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof PersistedEvent) {
            PersistedEvent otherEvent = (PersistedEvent) other;
            if (this.eventId == otherEvent.eventId && this.transportContext.equals(otherEvent.transportContext) && this.event.equals(otherEvent.event)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
