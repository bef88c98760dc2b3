/*
 * Extends ScrollListener with a nested-scroll callback that reports consumed and unconsumed
 * deltas, the scroll type and a consumed array.
 */
package unnamed;

import androidx.core.widget.NestedScrollView;

public interface NestedScrollListener extends ScrollListener{
    void onNestedScroll(final NestedScrollView target, final int dxConsumed, final int dyConsumed, final int dxUnconsumed, final int dyUnconsumed, final int type, final int[] consumed);
}
