/*
 * Sets DEFAULT_VALUE to 0 during class initialization, which also constructs the en-XA and ar-XB
 * locales.
 */
package unnamed;

import java.util.Locale;

public abstract class PseudoLocales {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new Locale("en", "XA");
        new Locale("ar", "XB");
    }
}
