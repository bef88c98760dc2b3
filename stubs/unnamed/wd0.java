// Stands in for an obfuscated library internal that MediaSupportManager's non-database kinds use:
// Firebase components' ComponentFactory; the same thing as DependencyFactory, so it joins it.
package unnamed;

public interface wd0 extends DependencyFactory {
}
