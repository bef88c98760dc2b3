/*
 * A value that pairs text with its offset mapping. Two instances are equal only when both parts
 * are equal, and the hash is 31 times the text hash plus the mapping hash, which keeps it
 * consistent with equals.
 */
package unnamed;

public final class TransformedText {
    public final Network offsetMapping;
    public final TextSource text;

    public TransformedText(TextSource text, Network offsetMapping) {
        this.text = text;
        this.offsetMapping = offsetMapping;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransformedText) || !FlowUtils.areEqual(this.text, ((TransformedText) obj).text) || !this.offsetMapping.equals(((TransformedText) obj).offsetMapping)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // e.g. a text hash of 2 and a mapping hash of 5 give 67.
        return this.offsetMapping.hashCode() + (this.text.hashCode() * 31);
    }

    public final String toString() {
        return "TransformedText(text=" + this.text + ", offsetMapping=" + this.offsetMapping + ")";
    }
}
