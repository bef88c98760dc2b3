// Stands in for an obfuscated library internal that MediaSupportManager's non-database kinds use:
// Google Play services' Task: here a completed task with its result.
package unnamed;

public final class h15 {
    public final Object result;

    public h15(Object result) {
        this.result = result;
    }
}
