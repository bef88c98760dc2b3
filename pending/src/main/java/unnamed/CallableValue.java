/*
 * Holds one value and answers call() in a mode fixed by the constructor: mode 0 returns value,
 * mode 1 wraps a ServerRequest's payload, and mode 2 runs the client-side readiness checks and
 * then always throws. apply ignores its argument and returns value in every mode.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableValue
implements Callable,
Mapping {
    public final int mode;
    public Object value;

    public CallableValue() {
        this.mode = 1;
    }

    public CallableValue(Object object) {
        this.mode = 0;
        this.value = object;
    }

    public CallableValue(ClientHolder clientHolder, ClientOptions clientOptions, String string) {
        this.mode = 2;
        this.value = clientHolder;
    }

    @Override
    public Object apply(Object object) {
        return this.value;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                return this.value;
            case 1: {
                // value starts null in mode 1 and must be set to a ServerRequest before call, or
                // this cast or the payload read fails.
                ServerRequest serverRequest = (ServerRequest) this.value;
                return new ResultWrapper(serverRequest.payload);
            }
            default: {
                ClientService clientService = ((ClientHolder) this.value).service;
                clientService.ensureReady();
                ClientWorker worker = clientService.worker;
                ClientService.checkInitialized(worker);
                worker.verifyState();
                throw new IllegalStateException("Unexpected call on client side");
            }
        }
    }
}
