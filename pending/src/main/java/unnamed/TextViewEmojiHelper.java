/*
 * Forwards emoji-related TextView settings to an EmojiTextViewDelegate only when EmojiCompatState
 * reports it is configured. Until then, enabling is ignored, all-caps is only stored on the
 * delegate's field, and filters are returned unchanged.
 */
package unnamed;

import android.text.InputFilter;
import android.widget.TextView;

public final class TextViewEmojiHelper extends EmojiInputHelper {

   public final EmojiTextViewDelegate helper;

   public TextViewEmojiHelper(TextView view) {
      this.helper = new EmojiTextViewDelegate(view);
   }

   @Override
   public final void setEnabled(boolean enabled) {
      if (EmojiCompatState.isConfigured()) {
         helper.setEnabled(enabled);
      }
   }

   @Override
   public final void setAllCaps(boolean allCaps) {
      if (!EmojiCompatState.isConfigured()) {
         EmojiTextViewDelegate del = helper;
         // Only the field is written; the delegate's setAllCaps runs in the configured branch
         // alone.
         del.allCaps = allCaps;
      } else {
         helper.setAllCaps(allCaps);
      }
   }

   @Override
   public final InputFilter[] getFilters(InputFilter[] filters) {
      return EmojiCompatState.isConfigured() ? helper.getFilters(filters) : filters;
   }
}
