/*
 * Adjusts ProcessHelper's handling of interface default methods by a mode flag. Mode 1 names a
 * parameter by its reflected name when one is present. Mode 0 refuses to run default methods below
 * Android O and otherwise delegates to Bounds.invokeDefaultMethod.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;
import java.lang.reflect.Parameter;

public final class DefaultMethodInvoker extends ProcessHelper {
    public final int mode;

    public DefaultMethodInvoker(int mode) {
        super(21);
        this.mode = mode;
    }

    @Override
    public String describeParameter(Method method, int index) {
        switch (mode) {
            case 1:
                Parameter parameter = method.getParameters()[index];
                // Reflected parameter names are present only when the class file carries them;
                // otherwise the base description is used.
                if (!parameter.isNamePresent()) return super.describeParameter(method, index);
                String pName = parameter.getName();
                return "parameter '" + pName + "'";
            default:
                return super.describeParameter(method, index);
        }
    }

    @Override
    public final boolean skipMethod(Method method) {
        // Both branches skip exactly the default methods, whatever the mode.
        switch (mode) {
            case 0:
                return method.isDefault();
            default:
                return method.isDefault();
        }
    }

    @Override
    public final Object unsupportedProxyCall(Method method, Class declaringClass, Object proxy, Object[] args) throws Throwable {
        switch (mode) {
            case 0:
                // In mode 0 on API levels below 26, the message goes to
                // ThrowHelper.failUnsupportedMessage and the default method is not invoked.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    ThrowHelper.failUnsupportedMessage("Calling default methods on API 24 and 25 is not supported");
                    return null;
                }
                Object result = Bounds.invokeDefaultMethod(method, declaringClass, proxy, args);
                return result;
            default:
                Object invokedResult = Bounds.invokeDefaultMethod(method, declaringClass, proxy, args);
                return invokedResult;
        }
    }
}
