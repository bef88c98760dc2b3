/*
 * Immutable weight and fill setting that creates or refreshes a WeightNode. create builds a fresh
 * node carrying both values, and update copies them onto an existing node. equals and hashCode
 * compare the same two fields, so two elements with equal settings count as the same.
 */
package unnamed;

public final class WeightElement extends ElementBinding {
    public final boolean fill;
    public final float weight;

    public WeightElement(float weight, boolean fill) {
        this.weight = weight;
        this.fill = fill;
    }

    @Override
    public final Emitter create() {
        WeightNode weightNode = new WeightNode();
        weightNode.weight = this.weight;
        weightNode.fill = this.fill;
        return weightNode;
    }

    @Override
    public final void update(Emitter emitter) {
        // The cast throws ClassCastException if given any Emitter other than a WeightNode.
        WeightNode weightNode = (WeightNode) emitter;
        weightNode.weight = this.weight;
        weightNode.fill = this.fill;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        WeightElement weightElement = obj instanceof WeightElement ? (WeightElement) obj : null;
        if (weightElement == null) {
            return false;
        }
        return this.weight == weightElement.weight && this.fill == weightElement.fill;
    }

    @Override
    public final int hashCode() {
        // Combines the float's bit pattern with 1231 for true or 1237 for false, the same
        // constants Boolean.hashCode uses; the multiply may overflow int, which only wraps the
        // hash.
        return Float.floatToIntBits(this.weight) * 31 + (this.fill ? 1231 : 1237);
    }
}
