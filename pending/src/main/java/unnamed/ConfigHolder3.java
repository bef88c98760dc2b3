/*
 * Abstract base type whose protected constructor passes null to BaseConfig.
 */
package unnamed;

public abstract class ConfigHolder3 extends BaseConfig implements ConfigInterface {
    public static final int ZERO = 0;

    protected ConfigHolder3() {
        super(null);
    }
}
