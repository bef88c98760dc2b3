/*
 * Exposes ConstantValue's default instance as a shared static constant.
 */
package unnamed;

public abstract class Constants {
    public static final ConstantValue DEFAULT_VALUE = ConstantValue.DEFAULT_INSTANCE;
}
