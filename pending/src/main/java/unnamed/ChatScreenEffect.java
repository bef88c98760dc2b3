/*
 * Packs three suspending bodies into one class, told apart by kind. invoke never runs the receiver
 * itself. It asks create for a fresh instance bound to the given continuation, the same state and
 * the same kind, then runs that instance's body once with Unit. The shared MutableValue is read by
 * kinds 0 and 1 and written by the last kind, so every instance built from one state acts on the
 * same value.
 */
package unnamed;

import java.io.File;

/**
 * Effect bodies selected by kind: logs the pointer offset, restarts the running server with
 * a new flag value, or resets a flag to false.
 */
public final class ChatScreenEffect extends SuspendLambda implements Function2 {
    /**
     * Kinds 0 and 1 each select their own branch, and any other value falls to the default branch
     * in create, invoke and invokeSuspend alike.
     */
    public final int kind;
    public final MutableValue state;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is dropped; only state, the new continuation and the current kind
        // carry over to the new instance.
        switch (this.kind) {
            case 0:
                return new ChatScreenEffect(state, continuation, 0);
            case 1:
                return new ChatScreenEffect(state, continuation, 1);
            default:
                return new ChatScreenEffect(state, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke returns this Unit whatever invokeSuspend yields, and invokeSuspend itself returns
        // Unit on every branch, so the body runs to completion within the call.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                Continuation continuation = (Continuation) obj2;
                ((ChatScreenEffect) create(coroutineScope, continuation)).invokeSuspend(unit);
                break;
            case 1:
                CoroutineScope coroutineScope2 = (CoroutineScope) obj;
                Continuation continuation2 = (Continuation) obj2;
                ((ChatScreenEffect) create(coroutineScope2, continuation2)).invokeSuspend(unit);
                break;
            default:
                CoroutineScope coroutineScope3 = (CoroutineScope) obj;
                Continuation continuation3 = (Continuation) obj2;
                ((ChatScreenEffect) create(coroutineScope3, continuation3)).invokeSuspend(unit);
                break;
        }
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object res) {
        switch (this.kind) {
            case 0:
                ResultUtil.throwOnFailure(res);
                File file = AppLog.logFile;
                // state must hold a PointerOffset on this branch or the cast throws; only its
                // packed field is formatted into the log line.
                AppLog.log("ChatScreen", "pointerOffset = " + PointerOffset.format(((PointerOffset) state.getValue()).packed));
                break;
            case 1:
                ResultUtil.throwOnFailure(res);
                // Only a server that is already running is touched; when it is stopped, the new
                // flag value is not copied to the manager at all.
                if (LocalHttpServerManager.getInstance().isRunning()) {
                    LocalHttpServerManager.getInstance().stop();
                    LocalHttpServerManager manager = LocalHttpServerManager.getInstance();
                    // enabled is written between stop and start, so the flag changes while the
                    // server is down and the restart follows it; state must hold a Boolean here.
                    manager.enabled = (Boolean) state.getValue();
                    LocalHttpServerManager.getInstance().start();
                }
                break;
            default:
                ResultUtil.throwOnFailure(res);
                // Writes false unconditionally, even when the value is already false.
                state.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }

    public ChatScreenEffect(MutableValue state, Continuation continuation, int kind) {
        // Arity 2 matches the two arguments invoke accepts.
        super(2, continuation);
        this.kind = kind;
        this.state = state;
    }
}
