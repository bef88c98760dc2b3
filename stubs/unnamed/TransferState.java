// Stands in for the transfer state of the library behind ProgressForwarder: called members only.
package unnamed;

public final class TransferState {
    public CancelToken cancelToken;
    public ListenerHolder listenerHolder;

    public static final class ListenerHolder {
        public Object listener;
    }
}
