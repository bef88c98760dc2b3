// Stands in for an obfuscated library internal that MediaSupportManager's non-database kinds use:
// Compose UI predicates over a modifier node and over a hit result of a layout node.
package unnamed;

public interface t71 {
    boolean i(eh2 node);

    boolean m(an1 hitTestResult, e02 layoutNode);
}
