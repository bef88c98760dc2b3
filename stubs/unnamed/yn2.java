// Stands in for an obfuscated library internal that MediaSupportManager's non-database kinds use:
// a callback with a name, a timed message and a two-value check.
package unnamed;

public interface yn2 {
    String h();

    void n(long value, String message);

    boolean o(Object first, Object second);
}
