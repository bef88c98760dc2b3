/*
 * Handles store input in one of two modes, chosen by kind. Kind 0 treats the input as a
 * StoreEvent: reads act on the machine's current state, and updates go to applyUpdate. Any other
 * kind treats the input as a collector: it queues a read when no data is loaded, then collects the
 * state flow through a filtering and forwarding chain.
 */
package unnamed

class StateEventHandler(
    private val machine: SuspendOwner,
    private val kind: Int,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                val event = input as StoreEvent
                if (event is ReadEvent) {
                    val value = machine.stateFlow.value
                    // A read is ignored when data is already loaded, and also when the state
                    // matches none of the branches below.
                    if (value !is DataState) {
                        if (value is ErrorState) {
                            // Only retry when the failure is the one the reader saw.
                            if (value === event.lastState) machine.readState()
                        } else if (value == UninitializedState) {
                            machine.readState()
                        } else if (value is FinalState) {
                            // A read in a final state fails and ends the handler with this
                            // exception.
                            throw IllegalStateException("Can't read in final state.")
                        }
                    }
                } else if (event is UpdateEvent) {
                    machine.applyUpdate(event)
                }
            }
            else -> {
                val collector = input as StoreCollector
                val value = machine.stateFlow.value
                // Without loaded data a read is requested before following the state.
                if (value !is DataState) {
                    machine.messageQueue.offer(ReadEvent(value))
                }
                machine.stateFlow.collect(
                    FilteringCollector(MatchFlag(), ForwardingCollector(collector, 3), StatePredicate(value, 17), 2)
                )
            }
        }
    }
}
