/*
 * Protocol-buffer lite message with two nested VersionDetails, a version number and a flag. Static
 * setters write a field and set its presence bit in bitField0: 1 for version, 2 for first, 4 for
 * second and 8 for flag. dynamicMethod serves the runtime's requests for new instances, builders,
 * the schema, the default instance and a lazily created shared parser. The static block registers
 * the default instance.
 */
package unnamed;

public final class VersionMessage extends ProtoMessageLite {
   private static final VersionMessage DEFAULT_INSTANCE = new VersionMessage();
   private static volatile ProtoParser PARSER;
   private VersionDetails first;
   private int version;
   private boolean flag;
   private VersionDetails second;
   private int bitField0;

   public VersionMessage() {
   }

   public static void setVersion(VersionMessage message, int version) {
      // On a fresh message, setVersion then setFlag leave bitField0 at 1 | 8 = 9, so hasVersion
      // and hasFlag are true and hasSecond is false.
      message.bitField0 |= 1;
      message.version = version;
   }

   public static void setFirst(VersionMessage message, VersionDetails first) {
      // No null check is made here, so a null first still sets bit 2, and getFirst then returns
      // the default instance.
      message.first = first;
      message.bitField0 |= 2;
   }

   public static void setFlag(VersionMessage message, boolean flag) {
      message.bitField0 |= 8;
      message.flag = flag;
   }

   public static VersionMessageBuilder newBuilder() {
      return (VersionMessageBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static void setSecond(VersionMessage message, VersionDetails second) {
      // getClass throws NullPointerException for a null argument, so the field and bit 4 are set
      // only for a real value.
      second.getClass();
      message.second = second;
      message.bitField0 |= 4;
   }

   @Override
   public final Object dynamicMethod(int operation) {
      // operation is 1-based: subtracting one indexes VersionOperations.VALUES, and an
      // out-of-range operation throws ArrayIndexOutOfBoundsException.
      switch (VersionOperations.VALUES[operation - 1]) {
      case 1:
         return new VersionMessage();
      case 2:
         return new VersionMessageBuilder(DEFAULT_INSTANCE);
      case 3: {
         Object[] objects = new Object[]{"", "", "", "", ""};
         VersionMessage defaultInstance = DEFAULT_INSTANCE;
         return new ProtoSchema(defaultInstance, "", objects);
      }
      case 4:
         return DEFAULT_INSTANCE;
      case 5: {
         // Double-checked locking on the volatile PARSER: the class lock is taken only while
         // PARSER is null, so a single parser is shared.
         ProtoParser parser = PARSER;
         if (parser == null) {
            ProtoParser created;
            synchronized (VersionMessage.class) {
               created = PARSER;
               if (created == null) {
                  created = new ProtoFactory(9);
                  PARSER = created;
               }
            }
            return created;
         }
         return parser;
      }
      case 6:
         // Returns the byte 1 for every instance.
         return (byte)1;
      case 7:
         break;
      default:
         ThrowHelper.failUnsupported();
         break;
      }
      return null;
   }

   public final int getVersion() {
      return this.version;
   }

   public final VersionDetails getFirst() {
      VersionDetails current = this.first;
      VersionDetails result = current;
      // An unset first field reads as the VersionDetails default instance, not null.
      if (current == null) {
         result = VersionDetails.getDefaultInstance();
      }

      return result;
   }

   public final VersionDetails getSecond() {
      VersionDetails current = this.second;
      VersionDetails result = current;
      // An unset second field also reads as the default instance; hasSecond is the way to tell it
      // apart from a stored value.
      if (current == null) {
         result = VersionDetails.getDefaultInstance();
      }

      return result;
   }

   public final boolean getFlag() {
      return this.flag;
   }

   static {
      ProtoMessageLite.registerDefaultInstance(VersionMessage.class, DEFAULT_INSTANCE);
   }

   public final boolean hasVersion() {
      boolean present;
      // Presence comes only from bit 1, so a version explicitly set to 0 reports present, while
      // the untouched default 0 does not.
      if ((this.bitField0 & 1) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   public final boolean hasFlag() {
      boolean present;
      // Bit 8 is set only by setFlag, even when false is stored.
      if ((this.bitField0 & 8) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   public final boolean hasSecond() {
      boolean present;
      // Bit 4 is set only by setSecond after its null check passes.
      if ((this.bitField0 & 4) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }
}
