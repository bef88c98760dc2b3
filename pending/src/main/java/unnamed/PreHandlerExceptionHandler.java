/*
 * Forwards coroutine exceptions to the thread's hidden uncaught-exception pre-handler, on SDK 26
 * and 27 only. The pre-handler method is looked up by reflection on first use and cached in
 * _preHandler. A missing method or a result that is not a handler leaves the exception unhandled
 * here.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class PreHandlerExceptionHandler
extends CoroutineHandlerBase
implements ExceptionPreHandler {
    /**
     * Holds this as a marker for not yet looked up, then the found Method or null. A cached null
     * is never looked up again.
     */
    private volatile Object _preHandler = this;

    public PreHandlerExceptionHandler() {
        super(ProcessHelper.POLICY_3);
    }

    @Override
    public final void handleException(CoroutineContextRef context, Throwable exception) throws IllegalAccessException, InvocationTargetException {
        int sdk = Build.VERSION.SDK_INT;
        // The range is 26 inclusive to 28 exclusive. For example, 27 proceeds and 28 returns at
        // once.
        if (26 <= sdk && sdk < 28) {
            Object localPreHandler = this._preHandler;
            Thread.UncaughtExceptionHandler handler = null;
            Method preHandlerMethod;
            if (localPreHandler != this) {
                preHandlerMethod = (Method) localPreHandler;
            } else {
                // Looked up once and cached; null when the hidden method is unavailable
                try {
                    preHandlerMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
                    // Only a public static method is accepted, because it is invoked below with a
                    // null receiver.
                    if (!Modifier.isPublic(preHandlerMethod.getModifiers()) || !Modifier.isStatic(preHandlerMethod.getModifiers())) {
                        preHandlerMethod = null;
                    }
                } catch (Throwable e) {
                    preHandlerMethod = null;
                }
                this._preHandler = preHandlerMethod;
            }
            Object result;
            if (preHandlerMethod != null) {
                result = preHandlerMethod.invoke(null, new Object[0]);
            } else {
                result = null;
            }
            // instanceof is false for null, so a missing method or result leaves handler null.
            if (result instanceof Thread.UncaughtExceptionHandler) {
                handler = (Thread.UncaughtExceptionHandler) result;
            }
            if (handler != null) {
                handler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
