/*
 * Replaces the active composition, or the selection when there is none, with a stored text and
 * then collapses the selection to a cursor placed relative to that text. A newCursorPosition above
 * zero counts from just after the inserted text, and zero or below counts from its start. Equality
 * and hashing use the text string and the offset together.
 */
package unnamed;

public final class CommitTextCommand implements ResultCallback2 {
    public final int newCursorPosition;
    public final TextSource text;

    public CommitTextCommand(String text, int newCursorPosition) {
        this(new TextSource(text), newCursorPosition);
    }

    public CommitTextCommand(TextSource textSource, int i) {
        this.text = textSource;
        this.newCursorPosition = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommitTextCommand)) {
            return false;
        }
        CommitTextCommand commitTextCommand = (CommitTextCommand) obj;
        if (FlowUtils.areEqual(this.text.text, commitTextCommand.text.text)) {
            return this.newCursorPosition == commitTextCommand.newCursorPosition;
        }
        return false;
    }

    public final int hashCode() {
        // Follows the same rule as equals: 31 times the text's hash plus the offset, so equal
        // commands hash alike.
        return (this.text.text.hashCode() * 31) + this.newCursorPosition;
    }

    @Override // unnamed.ResultCallback2
    public final void onResult(CallbackResult callbackResult) {
        int compositionStart = callbackResult.compositionStart;
        TextSource textSource = this.text;
        int cursor = -1;
        if (compositionStart != -1) {
            // A compositionStart of -1 means no composition is active, so the selection range is
            // replaced instead.
            callbackResult.replace(compositionStart, callbackResult.compositionEnd, textSource.text);
        } else {
            callbackResult.replace(callbackResult.selectionStart, callbackResult.selectionEnd, textSource.text);
        }
        int selectionStart = callbackResult.selectionStart;
        int selectionEnd = callbackResult.selectionEnd;
        // a collapsed selection is the cursor, otherwise there is none
        if (selectionStart == selectionEnd) {
            cursor = selectionEnd;
        }
        int i4 = this.newCursorPosition;
        // Example: if the selection after replacing is collapsed at 5 and the text is "abc",
        // offset 1 gives 5+1-1=5 (after the text) and offset 0 gives 5+0-3=2 (before it). The
        // result is clamped into 0..buffer length, so with no cursor (-1) offset 1 gives -1 and
        // lands at 0.
        int coerceIn = Clamp.coerceInInt(i4 > 0 ? cursor + i4 - 1 : cursor + i4 - textSource.text.length(), 0, callbackResult.buffer.length());
        callbackResult.setSelection(coerceIn, coerceIn);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CommitTextCommand(text='");
        sb.append(this.text.text);
        sb.append("', newCursorPosition=");
        return TextBuilders.appendIntAndChar(sb, this.newCursorPosition, ')');
    }
}
