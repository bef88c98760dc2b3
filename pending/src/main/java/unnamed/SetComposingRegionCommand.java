/*
 * Sets the composing region of an editing buffer from two indexes that may be out of range or
 * reversed, and compares by value over both.
 */
package unnamed;

public final class SetComposingRegionCommand implements ResultCallback2 {
    public final int start;
    public final int end;

    public SetComposingRegionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final void onResult(CallbackResult t) {
        boolean hasComposing = t.composingStart != -1;
        TextBuffer text = t.text;

        // Any old region is cleared first, so an empty or collapsed request leaves no composing
        // region at all.
        if (hasComposing) {
            t.composingStart = -1;
            t.composingEnd = -1;
        }

        // Example with length 5: start 7 and end 2 clamp to 5 and 2 and set the region 2 to 5;
        // start -3 and end 0 both become 0 and nothing is set.
        final int coercedStart = Clamp.coerceInInt(this.start, 0, text.length());
        final int coercedEnd = Clamp.coerceInInt(this.end, 0, text.length());

        if (coercedStart == coercedEnd) return;

        if (coercedStart < coercedEnd) {
            t.setComposingRegion(coercedStart, coercedEnd);
            return;
        }

        t.setComposingRegion(coercedEnd, coercedStart);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SetComposingRegionCommand sm)) return false;

        // 比较字段
        if (this.start != sm.start) return false;
        return this.end == sm.end;
    }

    @Override
    public final int hashCode() {
        int result = start;
        result = 31 * result + end;
        return result;
    }

    @Override
    public final String toString() {
        return Exceptions.finish(new StringBuilder("SetComposingRegionCommand(start=").append(start).append(", end="), end, ')');
    }
}
