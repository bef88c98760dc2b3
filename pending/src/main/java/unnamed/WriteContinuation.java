package unnamed;

/**
 * Continuation used by {@link ListWriter} across suspension points.
 *
 * <p>Holds saved locals and delegates to {@link ListWriter#write} on each resume.
 */
public final class WriteContinuation extends ContinuationBase {
  /** Owner invoked on each resume. */
  public final ListWriter owner;
  public ObjectHolder sequence;
  public SuspendOwner state;
  /** Slot used by the state machine for saved locals. */
  public Object firstLocal;
  /** Slot used by the state machine for saved locals. */
  public Object secondLocal;
  /** Slot used by the state machine for saved locals. */
  public Object thirdLocal;
  /** Result passed to the latest resume. */
  public Object result;
  /** Bitmask used by the state machine to track current label. */
  public int labelBits;

  /**
   * Creates a continuation for the given owner.
   *
   * @param owner the continuation owner
   * @param completion the completion continuation
   */
  public WriteContinuation(ListWriter owner, ContinuationBase completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    labelBits |= Integer.MIN_VALUE;
    return owner.write(null, this);
  }
}
