// Stands in for the state object a ContentHolder reads: count is the number of items it holds,
// brought up to date by refresh.
package unnamed;

public class ObjectState {
    public int count;

    /** Brings count up to date; the plain state's count is always current. */
    public void refresh() {
    }
}
