/*
 * Listener base whose default onClosing and onMessage only null-check their arguments; subclasses
 * override them.
 */
package unnamed;

public abstract class ue4 {
  public void onClosing(SocketSession session, int i, String str) {
    session.getClass();
    str.getClass();
  }

  public void onMessage(SocketSession session, ByteChunk bytes) {
    session.getClass();
    bytes.getClass();
  }
}
