/*
 * Abstract FlowBuilder subtype that adds no members of its own.
 */
package unnamed;

public abstract class TransferRecordBase extends FlowBuilder {
}
