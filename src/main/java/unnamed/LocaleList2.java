/*
 * Interface for an indexed Locale list that can export language tags.
 */
package unnamed;

import java.util.Locale;

public interface LocaleList2 {
    Locale get(int index);

    boolean isEmpty();

    int size();

    String toLanguageTags();

    Object getInnerLocaleList();
}
