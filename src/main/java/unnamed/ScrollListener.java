/*
 * Callback interface for scroll progress with positions and deltas, and scroll-limit reports.
 */
package unnamed;

public interface ScrollListener {
    void onScrollProgress(int scrollX, int scrollY, int deltaX, int deltaY);

    void onScrollLimit(int scrollX, int scrollY, int direction, boolean atLimit);
}
