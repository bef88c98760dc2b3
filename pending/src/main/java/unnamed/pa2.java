/*
 * Node element that holds two zg1 values and vz2 content. j() builds a new ra2 node from them. k()
 * copies them into an existing ra2, may ask it to refresh through F0(), and then calls G0() on
 * every call. Equality is identity only, although hashCode mixes in all three fields.
 */
package unnamed;

import android.view.View;

public final class pa2 extends kh2 {
    public final zg1 a;
    public final zg1 b;
    public final vz2 c;

    public pa2(zg1 a, zg1 b, vz2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public final boolean equals(Object otherObj) {
        return this == otherObj;
    }

    @Override
    public final int hashCode() {
        int hash = this.a.hashCode() * 961;
        hash = ow0.E(Float.NaN, ((Float.floatToIntBits(Float.NaN) + hash) * 31 + 1231) * 961, 31);
        hash = ((Float.floatToIntBits(Float.NaN) + hash) * 31 + 1231) * 31;
        hash = (this.b.hashCode() + hash) * 31;
        return this.c.hashCode() + hash;
    }

    @Override
    public final eh2 j() {
        return new ra2(this.a, this.b, this.c);
    }

    @Override
    public final void k(eh2 eventNode) {
        ra2 node = (ra2) eventNode;
        // The earlier content, view and lambda are saved before being overwritten, so the check
        // below can compare old values with new ones.
        vz2 prevContent = node.q;
        View prevView = node.r;
        ot0 prevLambda = node.s;

        node.o = this.a;
        node.p = this.b;
        vz2 nextContent = this.c;
        node.q = nextContent;

        View nextView = id.P(node);
        ot0 nextLambda = oc0.V(node).y;
        // The change check runs only when node.t is non-null. Otherwise k() goes straight to G0().
        if (node.t != null) {
            qk3 NAME = sa2.a;
            // Float.isNaN(Float.NaN) is true, so the first clause is always false. F0() therefore
            // depends on the ww0.b results and on whether the content, view or lambda differ from
            // the saved values.
            if ((!Float.isNaN(Float.NaN) || !Float.isNaN(Float.NaN)) && !nextContent.a()
                    || !ww0.b(Float.NaN, Float.NaN)
                    || !ww0.b(Float.NaN, Float.NaN)
                    || !nextContent.equals(prevContent)
                    || !nextView.equals(prevView)
                    || !iv1.i(nextLambda, prevLambda)) {
                node.F0();
            }
        }

        node.G0();
    }
}
