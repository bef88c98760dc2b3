// Stands in for the progress forwarder of a transfer library merged into DiskCacheTask (its kind
// 0 and 1): called members only.
package unnamed;

public final class ProgressForwarder {
    public TransferState state;
    public Runner runner;

    public static final class Runner {
        public Object executor;
    }
}
