/*
 * Implements Forwarder by holding the given ForwardTarget in a final field.
 */
package unnamed;

public final class ForwardingWrapper implements Forwarder {
    public final ForwardTarget delegate;

    public ForwardingWrapper(ForwardTarget delegate) {
        this.delegate = delegate;
    }
}
