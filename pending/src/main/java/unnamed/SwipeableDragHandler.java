package unnamed;

public final class SwipeableDragHandler implements FlingHandler {
  public DragState scrollState;

  /**
   * Creates a drag handler with the given {@link DragState} instance.
   *
   * @param scrollState the drag state
   */
  public SwipeableDragHandler(DragState scrollState) {
    this.scrollState = scrollState;
  }

  @Override
  public final Object fling(ScrollTarget target, float initialVelocity, SuspendContinuation continuation) {
    return CoroutineUtils.runWith(MathUtils.DEFAULT_MOTION_SCALE, new FlingLambda(initialVelocity, this, target, null), continuation);
  }
}
