/*
 * Reads the emoji setting from a TextView's AppCompat styled attributes. It passes that setting,
 * along with all-caps changes, to the EmojiInputHelper held as the delegate of a ReceivedCallback
 * built around the same view.
 */
package unnamed;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.R;

public final class EmojiTextViewHelper {
    public final TextView textView;
    public final ReceivedCallback helper;

    public EmojiTextViewHelper(TextView view) {
        this.textView = view;
        this.helper = new ReceivedCallback(view);
    }

    public final void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray arr = this.textView.getContext().obtainStyledAttributes(attrs, R.styleable.AppCompatTextView, defStyleAttr, 0);
        
        boolean enabled;
        try {
            int index = R.styleable.AppCompatTextView_emojiCompatEnabled;
            // A missing attribute counts as enabled, so emoji support stays on unless the style
            // turns it off.
            if (arr.hasValue(index)) {
                enabled = arr.getBoolean(index, true);
            } else {
                enabled = true;
            }
        } finally {
            // Recycled in finally even if reading fails, and before enabled is applied.
            arr.recycle();
        }
        
        this.setEmojiEnabledInternal(enabled);
    }
    
    public final void setEmojiEnabledInternal(boolean enabled) {
        // delegate is cast on each call, so it must hold an EmojiInputHelper.
        EmojiInputHelper inputHelper = (EmojiInputHelper) this.helper.delegate;
        inputHelper.setEnabled(enabled);
    }

    public final void setAllCapsInternal(boolean allCaps) {
        EmojiInputHelper inputHelper = (EmojiInputHelper) this.helper.delegate;
        inputHelper.setAllCaps(allCaps);
    }
}
