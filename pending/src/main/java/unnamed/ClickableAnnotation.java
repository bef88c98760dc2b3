/*
 * Immutable link annotation holding a tag, an optional style and an optional click listener, with
 * equality, hashing and text form built from those fields.
 */
package unnamed;

public final class ClickableAnnotation extends AnnotationBase {
    public final QuadTuple style;
    public final LinkListener linkListener;
    public final String tag;

    @Override
    public final QuadTuple getStyle() {
        return this.style;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ClickableAnnotation)) {
            return false;
        }
        final ClickableAnnotation linkAnnotation = (ClickableAnnotation)o;
        // Equal only to another ClickableAnnotation whose tag, style and listener are all equal,
        // with null matching null.
        return Longs.equal(this.tag, linkAnnotation.tag) && Longs.equal(this.style, linkAnnotation.style) && Longs.equal(this.linkListener, linkAnnotation.linkListener);
    }

    @Override
    public final int hashCode() {
        // tag is hashed without a null check, so it must be non-null; style and listener count as
        // 0 when null. Example: tag hash 5, style hash 2 and no listener give (5*31+2)*31 = 4867.
        final int hashCode = this.tag.hashCode();
        final QuadTuple style = this.style;
        int hashCode2;
        if (style != null) {
            hashCode2 = style.hashCode();
        }
        else {
            hashCode2 = 0;
        }
        final int n = (hashCode * 31 + hashCode2) * 31;
        final LinkListener linkListener = this.linkListener;
        int hashCode3;
        if (linkListener != null) {
            hashCode3 = linkListener.hashCode();
        }
        else {
            hashCode3 = 0;
        }
        return n + hashCode3;
    }

    public ClickableAnnotation(final String tag, final QuadTuple style, final LinkListener linkListener) {
        this.tag = tag;
        this.style = style;
        this.linkListener = linkListener;
    }

    @Override
    public final LinkListener getLinkListener() {
        return this.linkListener;
    }

    @Override
    public final String toString() {
        // Only the tag appears in the text; style and listener are left out.
        return StringHelper.appendAndFinish(new StringBuilder("LinkAnnotation.Clickable(tag="), this.tag, ')');
    }
}
