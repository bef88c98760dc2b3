/*
 * Text context menu entries, each pairing a command key with a title string resource and a
 * drawable attribute for its icon.
 */
package unnamed;

import android.os.Build;

import androidx.compose.foundation.R;

public enum TextContextMenuItem {
    Cut(SemanticsChecks.CUT_KEY, android.R.string.cut, android.R.attr.actionModeCutDrawable),
    Copy(SemanticsChecks.COPY_KEY, android.R.string.copy, android.R.attr.actionModeCopyDrawable),
    Paste(SemanticsChecks.PASTE_KEY, android.R.string.paste, android.R.attr.actionModePasteDrawable),
    SelectAll(SemanticsChecks.SELECT_ALL_KEY, android.R.string.selectAll, android.R.attr.actionModeSelectAllDrawable),
    /**
     * Autofill uses the library's own string on API 26 and below and the platform string above
     * that. It has 0 where the other entries name a drawable attribute.
     */
    Autofill(SemanticsChecks.AUTOFILL_KEY, Build.VERSION.SDK_INT <= 26 ? R.string.androidx_compose_foundation_autofill : android.R.string.autofill, 0);

    public final Object command;
    public final int titleRes;
    public final int drawableAttr;

    TextContextMenuItem(Object command, int titleRes, int drawableAttr) {
        this.command = command;
        this.titleRes = titleRes;
        this.drawableAttr = drawableAttr;
    }
}
