package app.eleven.com.fastfiletransfer.models;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Describes an action on a message, selected by action name.
 */
public final class MessageActionDTO extends BaseDTO {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   public static final int $stable = 8;
   /**
    * Known action names; they are reached through the Companion getters.
    */
   private static final String ACTION_DELETE = "delete";
   private static final String ACTION_CLEAR = "clear";
   private static final String ACTION_UPDATE = "update";
   private MessageDTO messageDTO;
   private long messageId;
   /**
    * Starts empty rather than null until an action is set.
    */
   private String action = "";

   public final String getAction() {
      return this.action;
   }

   public final MessageDTO getMessageDTO() {
      return this.messageDTO;
   }

   public final long getMessageId() {
      return this.messageId;
   }

   public final void setAction(String action) {
      this.action = action;
   }

   public final void setMessageDTO(MessageDTO messageDTO) {
      this.messageDTO = messageDTO;
   }

   public final void setMessageId(long messageId) {
      this.messageId = messageId;
   }

   /**
    * Read-only access to the action name constants.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final String getACTION_CLEAR() {
         return MessageActionDTO.ACTION_CLEAR;
      }

      public final String getACTION_DELETE() {
         return MessageActionDTO.ACTION_DELETE;
      }

      public final String getACTION_UPDATE() {
         return MessageActionDTO.ACTION_UPDATE;
      }
   }
}
