/*
 * NodeCallback whose onNode only null-checks the stored source handle and does not read the node
 * passed in.
 */
package unnamed;

public final class ViewCallbackImpl implements NodeCallback {
  public final NodeHandle source;

  public ViewCallbackImpl(NodeHandle nodeHandle) {
    this.source = nodeHandle;
  }

  @Override // unnamed.NodeCallback
  public final void onNode(NodeHandle view) {
    this.source.getClass();
  }
}
