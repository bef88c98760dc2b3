// Stand-in for Compose UI's Density, the scope an arrangement runs in; no member is called.
package unnamed;

public interface ArrangeScope {
}
