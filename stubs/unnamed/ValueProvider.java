// Stand-in for a Google Play services provider interface (javax.inject.Provider-like): returns a value.
package unnamed;

public interface ValueProvider {
    Object provide();
}
