// Stands in for an obfuscated library internal that MediaSupportManager's non-database kinds use:
// a Compose runtime change callback: a no-argument notification and a reset of a collection.
package unnamed;

public interface tv3 {
    void a();

    void g(hv3 collection);
}
