/*
 * Creates six NamedParameterKey instances with fixed names when the class is first initialized; no
 * field here keeps them.
 */
package unnamed;

public final class NamedParameterKeys {
    static {
        new NamedParameterKey("threadLocalEcImplicitlyCa");
        new NamedParameterKey("ecImplicitlyCa");
        new NamedParameterKey("threadLocalDhDefaultParams");
        new NamedParameterKey("DhDefaultParams");
        new NamedParameterKey("acceptableEcCurves");
        new NamedParameterKey("additionalEcParameters");
    }
}
