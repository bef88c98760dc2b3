/*
 * Wraps an android.os.LocaleList behind the LocaleList2 interface, forwards each call to it and
 * exposes it through getInnerLocaleList.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListWrapper implements LocaleList2 {
   public final LocaleList localeList;

   @Override
   public final String toString() {
      return this.localeList.toString();
   }

   @Override
   public final String toLanguageTags() {
      return this.localeList.toLanguageTags();
   }

   @Override
   public final Object getInnerLocaleList() {
      return this.localeList;
   }

   @Override
   public final boolean equals(Object other) {
      // Compares the inner lists, so two wrappers over equal LocaleLists are equal; hashCode
      // delegates the same way, which keeps the two consistent.
      return ObjectUtils.equals(((LocaleList2) other).getInnerLocaleList(), this.localeList);
   }

   @Override
   public final Locale get(int index) {
      return this.localeList.get(index);
   }

   @Override
   public final int hashCode() {
      return this.localeList.hashCode();
   }

   @Override
   public final boolean isEmpty() {
      return this.localeList.isEmpty();
   }

   @Override
   public final int size() {
      return this.localeList.size();
   }

   /**
    * The argument must be a LocaleList, otherwise the cast throws ClassCastException.
    */
   public LocaleListWrapper(Object innerLocaleList) {
      this.localeList = (LocaleList) innerLocaleList;
   }
}
