/*
 * Stores the arguments of one m43.c call so it can be replayed: invoke takes the composer from its
 * first argument, ignores the integer, and passes every stored field plus flags from fi2.z(1) to
 * m43.c, returning j94.a.
 */
package unnamed;

public final class ContentLambda2 implements nh1 {
    public final xg1 state;
    public final fh2 modifier;
    public final long startColor;
    public final long endColor;
    public final int index;
    public final float weight;
    public final zg1 content;

    public ContentLambda2(xg1 state, fh2 modifier, long startColor, long endColor, int index, float weight, zg1 content, int changed) {
        this.state = state;
        this.modifier = modifier;
        this.startColor = startColor;
        this.endColor = endColor;
        this.index = index;
        this.weight = weight;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        mi1 composer = (mi1) obj;
        ((Integer) obj2).intValue();
        // The incoming integer is discarded, so every call passes the same fi2.z(1) flags.
        int updatedFlags = fi2.z(1);
        m43.c(this.state, this.modifier, this.startColor, this.endColor, this.index, this.weight, this.content, composer, updatedFlags);
        return j94.a;
    }
}
