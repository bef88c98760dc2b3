/*
 * Declares a single-method consumer that receives a CallbackValue.
 */
package unnamed;

public interface Callback {
    void accept(CallbackValue optionalLong);
}
