/*
 * Value object holding the alignment, size mapper and animation spec of a size-change modifier
 * whose clip flag is fixed to true. Equality, hashing and text are all built from these three
 * fields.
 */
package unnamed;

public final class ChangeSizeModifier {
    public final NodeData alignment;
    public final Mapper size;
    public final FiniteAnimationSpec animationSpec;

    public ChangeSizeModifier(NodeData alignment, Mapper size, FiniteAnimationSpec animationSpec) {
        this.alignment = alignment;
        this.size = size;
        this.animationSpec = animationSpec;
    }

    @Override
    public final boolean equals(Object anObject) {
        if (this == anObject) {
            return true;
        } else if (!(anObject instanceof ChangeSizeModifier)) {
            return false;
        } else {
            ChangeSizeModifier other = (ChangeSizeModifier)anObject;
            // Size mappers are compared through FlowUtils.equalValues, while alignment and spec
            // use equals. A null alignment field throws here.
            return alignment.equals(other.alignment) && FlowUtils.equalValues(this.size, other.size) && this.animationSpec.equals(other.animationSpec);
        }
    }

    @Override
    public final int hashCode() {
        int alignmentHash = this.alignment.hashCode();
        int sizeHash = this.size.hashCode();
        int specHash = this.animationSpec.hashCode();
        // 1231 is the hash of clip = true
        return ((alignmentHash * 31 + sizeHash) * 31 + specHash) * 31 + 1231;
    }

    @Override
    public final String toString() {
        // The clip value is printed as the constant true, matching the fixed term added in
        // hashCode.
        return "ChangeSize(alignment=" + this.alignment + ", size=" + this.size + ", animationSpec=" + this.animationSpec + ", clip=" + true + ')';
    }
}
