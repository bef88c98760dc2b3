/*
 * Composable lambda that forwards its owner, content and composer to one of two composable
 * functions chosen by selector. It recomputes the change flags for each call.
 */
package unnamed;

public final class LambdaWrapper implements FoldOperation {
    public final int selector;
    public final LoginController owner;
    public final CoroutineContextLike content;

    public LambdaWrapper(LoginController owner, CoroutineContextLike content, int changed, int selector) {
        this.selector = selector;
        this.owner = owner;
        this.content = content;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int selector = this.selector;
        Unit unit = Unit.a;
        CoroutineContextLike content = this.content;
        LoginController owner = this.owner;
        ParcelWriter composer = (ParcelWriter)first;
        ((Integer)second).getClass();
        // Selector 0 calls NavigationUtils.show with flags derived from 1. Any other value calls
        // ArrayCopy.copy with flags derived from 9.
        switch (selector) {
            case 0:
                NavigationUtils.show(owner, content, composer, ComposerUtils.updateChangedFlags(1));
                return unit;
            default:
                ArrayCopy.copy(owner, content, composer, ComposerUtils.updateChangedFlags(9));
                return unit;
        }

    }
}
