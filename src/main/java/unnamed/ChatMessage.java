/*
 * Mutable chat message record whose fields start at fixed defaults: id -1, sender ME, type TEXT,
 * status UNKNOWN, state RECEIVE_FINISH and an empty extra.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public final class ChatMessage {
  public String name;
  public Drawable icon;
  public long id = -1;
  public String content;
  public MessageSender sender = MessageSender.ME;
  public MessageType type = MessageType.TEXT;
  public MessageStatus status = MessageStatus.UNKNOWN;
  public String extra = "";
  public FileInfo attachment;
  public ReceiveState state = ReceiveState.RECEIVE_FINISH;
  public long createdTime;
  public long updatedTime;
  public ArrayList files;

  /**
   * Includes only id, content, sender and type; all other fields are left out.
   */
  public final String toString() {
    return "Message(id="
        + this.id
        + ", content="
        + this.content
        + ", sender="
        + this.sender
        + ", type="
        + this.type
        + ")";
  }
}
