// Stands in for androidx.compose.ui.Modifier: called members only.
package unnamed;

public interface CoroutineContextLike {
    /** This modifier followed by other (Modifier.then). */
    CoroutineContextLike combine(CoroutineContextLike other);
}
