// Stands in for Compose foundation's androidx.compose.foundation.MutatePriority: the priority of a
// mutation run through a ServiceRegistry (MutatorMutex); a mutation of the same or a higher
// priority interrupts the running one.
package unnamed

enum class LoadAction { Default, UserInput, PreventUserInput }
