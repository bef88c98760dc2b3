/*
 * One class acts as both a Mapper and an HTTP ResponseCallback, and the variant given at
 * construction picks which branch map runs and how receiver and argument are cast. The branches
 * cover key handling, indexed list callbacks, cancelling an HTTP call, creating child snapshots,
 * removing a pending continuation, and directional focus moves. As a ResponseCallback, argument is
 * a PendingContinuation. onResponse resumes it with the response, and onFailure resumes it with a
 * FailureResult unless the call was canceled.
 */
package unnamed;

import android.view.InputDevice;
import android.view.KeyEvent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class SwitchingCallback implements Mapper, ResponseCallback {

    public final int variant;

    public final Object receiver;

    public final Object argument;

    public SwitchingCallback(Object receiver, int variant, Object argument) {
        this.variant = variant;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Backs variant 6: removes the stored continuation from the builder's pending list while
     * holding the builder's lock object.
     */
    private final Object removeContinuation(Object input) {
        Throwable error = (Throwable) input;
        Object builder = this.receiver;
        Object lock = ((FlagBuilder) builder).lock;
        PendingContinuation continuation = (PendingContinuation) this.argument;
        synchronized (lock) {
            ((ArrayList) ((FlagBuilder) builder).pending).remove(continuation);
        }
        return UnitValue.INSTANCE;
    }

    @Override // unnamed.Mapper
    public final Object map(Object input) {
        boolean moved = false;
        switch (this.variant) {
            case 0:
                KeyEvent event = ((KeyInput) input).event;
                ValueHolder valueHolder = (ValueHolder) this.argument;
                // Variant 0 clears the value holder only when the receiver is not loading, and it
                // reports the key as not consumed in either case.
                if (!((LoadingStateHolder) this.receiver).isLoading()) {
                    valueHolder.setValue(false);
                }
                return Boolean.FALSE;
            case 1:
                // Variants 1 and 4 pass the index and the list element at that index. An index
                // outside the list throws from List.get.
                return ((IndexedCallback) this.receiver).invoke(((Number) input).intValue(), ((List) this.argument).get(((Number) input).intValue()));
            case 2:
                Throwable error = (Throwable) input;
                // Any failure from cancel is swallowed, so this branch always returns UnitValue.
                try {
                    ((HttpCall) this.receiver).cancel();
                } catch (Throwable ignored) {
                }
                return UnitValue.INSTANCE;
            case 3:
                KeyEvent event2 = ((KeyInput) input).event;
                // The key is consumed only in Selection mode, when key code 4 arrives with meta
                // state 1.
                if (((ScreenState) this.receiver).getMode() == EditMode.Selection && event2.getKeyCode() == 4 && MathUtils.getMetaState(event2) == 1) {
                    ((RouteHandler) this.argument).handle(null);
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            case 4:
                return ((IndexedTransform) this.receiver).invoke(((Number) input).intValue(), ((List) this.argument).get(((Number) input).intValue()));
            case 5:
                SnapshotBase parent = (SnapshotBase) input;
                long id;
                // ids are handed out under the registry lock
                synchronized (SnapshotRegistry.lock) {
                    // The post-increment hands out the current id and advances the shared counter
                    // inside the same lock.
                    id = SnapshotRegistry.nextId++;
                }
                Object firstMapper = this.receiver;
                // receiver and argument become the child's two mappers, and the input becomes its
                // parent.
                return new ChildSnapshot(id, parent, (Mapper) firstMapper, (Mapper) this.argument);
            case 6:
                return removeContinuation(input);
            case 7:
                ((FoldOperation) this.receiver).invoke((Request) this.argument, (String) input);
                return UnitValue.INSTANCE;
            case 8:
                return ((Configurator) this.receiver).map(((List) this.argument).get(((Number) input).intValue()));
            default:
                KeyEvent event3 = ((KeyInput) input).event;
                FocusNavigator navigator = (FocusNavigator) this.receiver;
                InputDevice device = event3.getDevice();
                // Any failed device or source check leaves the key unconsumed. The device must
                // exist and support source 513, a virtual device must report source 33554433, the
                // meta state must be 2, and the source must not be 257.
                if (device == null || !device.supportsSource(513) || ((device.isVirtual() && event3.getSource() != 33554433) || MathUtils.getMetaState(event3) != 2 || event3.getSource() == 257)) {
                    return Boolean.FALSE;
                }
                // Key codes 19 to 22 map to move directions 5, 6, 3 and 4. Code 23 triggers the
                // screen's click callback if there is one, and it always consumes the key.
                if (StringResources.matchesKey(19, event3)) {
                    moved = ((DefaultFocusNavigator) navigator).move(5, true);
                } else if (StringResources.matchesKey(20, event3)) {
                    moved = ((DefaultFocusNavigator) navigator).move(6, true);
                } else if (StringResources.matchesKey(21, event3)) {
                    moved = ((DefaultFocusNavigator) navigator).move(3, true);
                } else if (StringResources.matchesKey(22, event3)) {
                    moved = ((DefaultFocusNavigator) navigator).move(4, true);
                } else if (StringResources.matchesKey(23, event3)) {
                    ClickTarget clickTarget = ((ScreenState) this.argument).callback;
                    if (clickTarget != null) {
                        ((DefaultClickTarget) clickTarget).perform();
                    }
                    return Boolean.TRUE;
                }
                // Keys that match none of the codes return false. Direction keys return whether
                // the navigator actually moved.
                return Boolean.valueOf(moved);
        }
    }

    @Override // unnamed.ResponseCallback
    public final void onFailure(CallHandle call, IOException e) {
        // A failure on a canceled call leaves the continuation unresumed.
        if (((HttpCall) call).canceled) {
            return;
        }
        ((PendingContinuation) this.argument).resumeWith(new FailureResult(e));
    }

    @Override // unnamed.ResponseCallback
    public final void onResponse(CallHandle call, CallResponse response) {
        ((PendingContinuation) this.argument).resumeWith(response);
    }
}
