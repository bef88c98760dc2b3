package app.eleven.com.fastfiletransfer.models;

/**
 * One message as the browser sees it (and sends a text message): the columns of the message
 * table. sender: 0 the phone, 1 the browser; type: 0 text, 1 file; receiveState: the code of the
 * file's receive state; receivedSize: bytes of the file received so far.
 */
public final class MessageDTO {
   private long id;
   private String text;
   private int sender;
   private int type;
   private String fileName;
   private String filePath;
   private long timestamp;
   private int receiveState;
   private long receivedSize;

   /**
    * Arguments follow the columns of the message table. No setter exists, so a MessageDTO never
    * changes after construction, and only its text has a getter.
    */
   public MessageDTO(long id, String text, int sender, int type, String fileName, String filePath, long timestamp, int receiveState, long receivedSize) {
      this.id = id;
      this.text = text;
      this.sender = sender;
      this.type = type;
      this.fileName = fileName;
      this.filePath = filePath;
      this.timestamp = timestamp;
      this.receiveState = receiveState;
      this.receivedSize = receivedSize;
   }

   public final String getText() {
      return this.text;
   }
}
