// Stands in for an obfuscated library internal that MediaSupportManager's non-database kinds use:
// okio's Path: its bytes and its Windows volume letter.
package unnamed;

public final class bx2 {
    public final z30 a;

    public bx2(z30 a) {
        this.a = a;
    }

    /** The volume letter of a path such as "C:" or "C:\\x", or null. */
    public Character e() {
        String text = a.q();
        if (text.indexOf('/') != -1 || text.length() < 2 || text.charAt(1) != ':') {
            return null;
        }
        char c = text.charAt(0);
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') ? c : null;
    }
}
