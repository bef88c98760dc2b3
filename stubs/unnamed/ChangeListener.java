// Stand-in for a Compose runtime change observer (reset and indexed update callbacks).
package unnamed;

public interface ChangeListener {
    void onReset();

    void onUpdate(int index, Object value);
}
