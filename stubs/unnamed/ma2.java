// Stands in for an obfuscated library internal that MediaSupportManager's non-database kinds use:
// an androidx.collection container made with an initial capacity.
package unnamed;

public final class ma2 {
    public final int capacity;

    public ma2(int capacity) {
        this.capacity = capacity;
    }
}
