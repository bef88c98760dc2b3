package app.eleven.com.fastfiletransfer.models;

import java.util.List;

/**
 * Message list kept as passed in; the cast only widens the generic type.
 */
public final class MessageListDTO extends BaseDTO {
   public static final int $stable = 8;
   private final List<MessageDTO> messageList;

   public MessageListDTO(List<? extends MessageDTO> messageList) {
      super();
      this.messageList = (List<MessageDTO>) messageList;
   }

   public final List<MessageDTO> getMessageList() {
      return this.messageList;
   }
}
