/*
 * Adapts a call for a coroutine-style method. It takes the continuation from the last argument and
 * awaits either a result that may be null or a body, depending on isSuspend.
 */
package unnamed;

public final class SuspendCallable extends SuspendFunctionBase {
    public final CallTarget target;
    public final boolean isSuspend;

    public SuspendCallable(RequestTemplate requestTemplate, NetworkClient client, BodyEncoder encoder, CallTarget target, boolean isSuspend) {
        super(requestTemplate, client, encoder);
        this.target = target;
        this.isSuspend = isSuspend;
    }

    @Override
    public final Object invoke(PendingCall argumentProvider, Object[] args) {
        CallHandle callHandle = (CallHandle) this.target.adapt(argumentProvider);
        Continuation continuation = (Continuation) args[args.length - 1];
        try {
            if (this.isSuspend) {
                return EmojiInputHelper.awaitAllowingNull(callHandle, continuation);
            } else {
                return EmojiInputHelper.awaitBody(callHandle, continuation);
            }
        } catch (VirtualMachineError | ThreadDeath | LinkageError error) {
            throw error;
        } catch (Throwable throwable) {
            EmojiInputHelper.suspendAndThrow(throwable, continuation);
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
    }
}
