/*
 * A native "require" function: it evaluates its single argument to a module name and returns a
 * cached value for that name if present. Otherwise it calls the registry's factory for that name.
 * Names with no factory give UNDEFINED, and a factory exception is reported and returns null. Only
 * results that are JsNativeFunction are cached, so other results are built again on each call.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public final class ModuleRequireFunction extends JsNativeFunction {
    public final ApiRegistry registry;
    public final HashMap cache = new HashMap();

    public ModuleRequireFunction(ApiRegistry registry) {
        super("require");
        this.registry = registry;
    }

    @Override
    public final JsFunctionValue call(ImageLoaderBuilder sb, List list) {
        ArgumentValidator.checkArgCount("require", 1, list);
        JsFunctionValue arg = (JsFunctionValue) list.get(0);
        String moduleName = ((DocumentFileWrapper) sb.evaluator).evaluate(sb, arg).asString();
        // A cache hit returns the same instance to every later require of that name, with no
        // factory call.
        if (this.cache.containsKey(moduleName)) {
            return (JsFunctionValue) this.cache.get(moduleName);
        }
        HashMap factories = (HashMap) this.registry.factories;
        JsFunctionValue result;
        if (factories.containsKey(moduleName)) {
            try {
                result = (JsFunctionValue) ((Callable) factories.get(moduleName)).call();
            } catch (Exception unused) {
                // Failures are not cached, so a later require of the same name calls the factory
                // again.
                CoroutineStateGuard.reportFailure("Failed to create API implementation: " + moduleName);
                return null;
            }
        } else {
            result = JsFunctionValue.UNDEFINED;
        }
        if (result instanceof JsNativeFunction) {
            this.cache.put(moduleName, (JsNativeFunction) result);
        }
        return result;
    }
}
