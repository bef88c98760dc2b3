// Stands in for Compose animation's androidx.compose.animation.core.MutableTransitionState of a
// Boolean: loading is the current state, reset the target state. With no animation engine here
// the current state keeps its initial value; the target is what callers set.
package unnamed

class LoadingFlags(initial: Boolean) {
    @JvmField val loading = MutableValue(initial)
    @JvmField val reset = MutableValue(initial)
}
