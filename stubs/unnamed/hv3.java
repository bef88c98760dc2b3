// Stands in for an obfuscated library internal that MediaSupportManager's non-database kinds use:
// a Compose runtime collection that can be cleared.
package unnamed;

public interface hv3 {
    void clear();
}
