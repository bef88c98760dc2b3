/*
 * Holds a shared pointer modifier default and a test over a pointer event state.
 */
package unnamed;

import android.view.InputEvent;

import java.util.List;

public abstract class InputSourceFilter {

    public static final PointerModifier defaultHandler = PointerDefaults.handler;

    /**
     * True when every pointer has type 2, including when the list is empty. At the first pointer
     * of another type, the answer depends on whether the current event comes from either of two
     * input sources.
     */
    public static final boolean isPointerOnly(PointerEventState state) {
        List<PointerItem> list = state.pointers;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (list.get(i).type == 2) {
            } else {
                InputEvent currentEvent = state.currentEvent();
                return (currentEvent != null && currentEvent.isFromSource(8194)) || ((currentEvent = state.currentEvent()) != null && currentEvent.isFromSource(1048584));
            }
        }
        return true;
    }
}
