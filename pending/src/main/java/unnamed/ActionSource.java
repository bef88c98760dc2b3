package unnamed;

public interface ActionSource {
  /**
   * Returns the flow of the source.
   *
   * @return flow instance
   */
  FlowCollectorRef getFlow();

  /**
   * Runs the given action.
   *
   * @param action action to perform
   * @param continuation coroutine continuation
   * @return suspend result
   */
  Object execute(FoldOperation action, ContinuationBase continuation);
}
