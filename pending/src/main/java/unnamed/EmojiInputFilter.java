package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

/**
 * An input filter that passes any {@link CharSequence} input into a {@link TextView}
 * through {@link EmojiCompatState}.
 * <p/>
 * In the load states 0 and 3 it registers an {@link InputConnectionHelper} with
 * {@link EmojiCompatState} and leaves the input unchanged.
 */
public final class EmojiInputFilter implements InputFilter {

    public final TextView mTextView;
    public InputConnectionHelper mInitCallback;

    public EmojiInputFilter(final TextView textView) {
        mTextView = textView;
    }

    /**
     * Edit mode bypasses emoji processing so the layout preview shows raw text.
     */
    @Override
    public final CharSequence filter(final CharSequence source, final int start, final int end,
                               final Spanned dest, final int dstart, final int dend) {
        if (mTextView.isInEditMode()) {
            return source;
        }
        final int loadState = EmojiCompatState.get().getLoadState();
        // Load state 1 processes text; states 0 and 3 wait on a listener; every other state passes
        // input through.
        switch (loadState) {
            case 1:
                // null input, or the view's own text written into an empty destination, is returned as is
                if (dend == 0 && dstart == 0 && dest.length() == 0 && source == mTextView.getText()
                        || source == null) {
                    return source;
                }
                CharSequence text = source;
                // Only the changed range start..end is processed, copied out when it is not the
                // whole source.
                if (start != 0 || end != source.length()) {
                    text = source.subSequence(start, end);
                }
                return EmojiCompatState.get().process(0,
                        text.length(),
                        0,
                        text);
            case 0:
            case 3:
                // One helper is created per filter and reused on later calls.
                if (mInitCallback == null) {
                    mInitCallback = new InputConnectionHelper(mTextView, this);
                }
                // Registered on each call in these states, then the input is returned unchanged.
                EmojiCompatState.get().registerListener(mInitCallback);
                // fall through
            default:
                return source;
        }
    }
}
