package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A MutableStateFlow that Java code updates with updateState(expected, new), as kotlinx's own state
 * flow does inside: a null expected value sets the new value unconditionally, any other replaces
 * the value only while it still equals expected.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class MutableLiveData2<T>(initial: T) : MutableStateFlow<T> by MutableStateFlow(initial) {
    @Suppress("UNCHECKED_CAST")
    fun updateState(expectedState: Any?, newState: T): Boolean {
        // Null means no expected value, so the new value is always set and the result is true.
        if (expectedState == null) {
            value = newState
            return true
        }
        // compareAndSet compares with equals; false means the value changed first, so the caller
        // has to read it again.
        return compareAndSet(expectedState as T, newState)
    }
}
