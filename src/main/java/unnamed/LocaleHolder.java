/*
 * Wraps one Locale as a value: equality and hash come from the locale, and toString prints it as
 * FormatInfo(locale=...). A null locale makes hashCode throw, and equals too unless both sides are
 * the same object.
 */
package unnamed;

import java.util.Locale;

public final class LocaleHolder {
    public final Locale locale;

    public LocaleHolder(Locale locale) {
        this.locale = locale;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        return (obj instanceof LocaleHolder) && this.locale.equals(((LocaleHolder) obj).locale);
    }

    @Override
    public final int hashCode() {
        return this.locale.hashCode();
    }

    @Override
    public final String toString() {
        return "FormatInfo(locale=" + this.locale + ")";
    }
}
