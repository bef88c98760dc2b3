// Stands in for an obfuscated library internal that MediaSupportManager's non-database kinds use:
// a merged helper: an int-kind instance and a message printer.
package unnamed;

public final class ii3 {
    public final int kind;

    public ii3(int kind) {
        this.kind = kind;
    }

    /** Prints the message on its own line. */
    public static void v(String message) {
        System.out.println(message);
    }
}
