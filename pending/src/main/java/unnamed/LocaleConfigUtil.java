/*
 * Moves locale settings between Configuration objects and the process default by way of BCP 47
 * language tag strings, such as "en-US,fr" for a two-entry list.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.LocaleList;

public abstract class LocaleConfigUtil {
    public static void mergeLocales(Configuration base, Configuration override, Configuration outResult) {
        LocaleList localesForBase = base.getLocales();
        LocaleList localesForOverride = override.getLocales();

        // Only a differing override list is copied, together with the single locale field, so
        // equal lists leave outResult as it was.
        if (!LocaleListUtils.equal(localesForOverride, localesForBase)) {
            outResult.setLocales(localesForOverride);
            outResult.locale = override.locale;
        }
    }

    public static AppLocales getLocaleTags(Configuration config) {
        String languageTags = config.getLocales().toLanguageTags();
        return AppLocales.of(languageTags);
    }

    public static void setAppLocales(AppLocales appLocales) {
        String languageTags = appLocales.delegate.toLanguageTags();

        LocaleList localeList = LocaleList.forLanguageTags(languageTags);
        // Sets the process-wide default list, which every later lookup of the default locale list
        // reads.
        LocaleList.setDefault(localeList);
    }

    public static void applyLocales(Configuration config, AppLocales locales) {
        String languageTags = locales.delegate.toLanguageTags();
        LocaleList localeList = LocaleList.forLanguageTags(languageTags);

        config.setLocales(localeList);
    }
}
