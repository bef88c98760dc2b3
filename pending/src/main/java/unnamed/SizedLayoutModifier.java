/*
 * Acts as a layout node that measures its single child with the incoming constraints unchanged and
 * reports a layout of exactly the child's measured size. The child is placed through a
 * `DispatchWrapper`. All four intrinsic queries delegate to the shared `ComposeUtils` helpers,
 * passing this node.
 */
package unnamed;

/**
 * Layout node that measures its child with the incoming constraints and places it at the child's size.
 */
public final class SizedLayoutModifier extends Emitter implements MeasuringNode {
  public float width;
  public float height;
  public boolean enforceIncoming;

  @Override
  public int maxIntrinsicWidth(IntrinsicScope scope, MeasurableChild measurable, int height) {
    return ComposeUtils.maxIntrinsicWidth(this, scope, measurable, height);
  }

  @Override
  public int minIntrinsicWidth(IntrinsicScope scope, MeasurableChild measurable, int height) {
    return ComposeUtils.minIntrinsicWidth(this, scope, measurable, height);
  }

  @Override
  public int minIntrinsicHeight(IntrinsicScope scope, MeasurableChild measurable, int width) {
    return ComposeUtils.minIntrinsicHeight(this, scope, measurable, width);
  }

  @Override
  public int maxIntrinsicHeight(IntrinsicScope scope, MeasurableChild measurable, int width) {
    return ComposeUtils.maxIntrinsicHeight(this, scope, measurable, width);
  }

  @Override
  public LayoutResult measure(MeasureContext $this$measure, MeasurableChild measurable, long constraints) {
    // The constraints are passed through unchanged, so the child alone decides its size within
    // them.
    PlaceableChild placeable = measurable.measure(constraints);
    int placedWidth = placeable.width;
    int placedHeight = placeable.height;
    // The placeable is wrapped with selector 29 so that placement of the child happens when the
    // layout is placed.
    DispatchWrapper placement = new DispatchWrapper(this, 29, placeable);
    return $this$measure.layout(placedWidth, placedHeight, AlignmentLines.EMPTY, placement);
  }

  /**
   * Returning false means a cached size is never reused for this node.
   */
  @Override
  public boolean canUseCachedSize() {
    return false;
  }
}
