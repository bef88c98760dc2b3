/*
 * Adapts FileUriUtils.resolve to a two-argument callback. Mode 0 passes true as the flag and any
 * other mode passes false, along with the stored anchors and the fraction unboxed to float.
 */
package unnamed;

public final class FloatAnimationLambda extends LambdaBase implements FoldOperation {
    public final int mode;
    public final Anchor[] anchors;

    public FloatAnimationLambda(Anchor[] anchors, int mode) {
        super(2);
        this.mode = mode;
        this.anchors = anchors;
    }

    @Override
    public final Object invoke(final Object target, final Object fraction) {
        switch (mode) {
        case 0:
           return FileUriUtils.resolve((AnchorTarget)target, true, this.anchors, ((Number)fraction).floatValue());
        default:
           return FileUriUtils.resolve((AnchorTarget)target, false, this.anchors, ((Number)fraction).floatValue());
        }
    }
}
