// Stands in for the type of a shared static holder in the library code merged into MediaUtils
// (MediaUtils.sharedHolder); nothing in the project reads or writes it, so it has no members.
package unnamed;

public final class ConsciousnessSystem {
    private ConsciousnessSystem() {
    }
}
