/*
 * Each wrap call pairs the incoming insets with the held modifier source in a new
 * MaxIntrinsicPair.
 */
package unnamed;

public final class ModifierWrapper extends WrappingNode {

    public InsetsSource modifier;

    @Override
    public final InsetsValue wrap(InsetsValue insets) {
        InsetsSource o = this.modifier;
        return new MaxIntrinsicPair(insets, o);
    }
}
