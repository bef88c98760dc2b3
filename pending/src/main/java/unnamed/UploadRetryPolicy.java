/*
 * Listener that forwards the payload of status 3, 4 or 5 events to the sink and reports them
 * handled; other statuses and every error return false.
 */
package unnamed;

public final class UploadRetryPolicy implements StatusListener {
   public final ResultSink sink;

   public UploadRetryPolicy(ResultSink sink) {
      this.sink = sink;
   }

   @Override
   public final boolean onError(Exception error) {
      return false;
   }

   @Override
   public final boolean onStatus(StatusEvent event) {
      int status = event.status;
      if (status == 3 || status == 4 || status == 5) {
         this.sink.accept(event.payload);
         return true;
      }

      return false;
   }
}
