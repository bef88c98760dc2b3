/*
 * Protocol-buffer lite message holding nested settings, a count, three flags and a name, with
 * bitField0 recording which optional fields were set. dynamicMethod is the dispatcher the
 * ProtoMessageLite runtime calls for new instances, builders, the schema, the default instance and
 * a shared parser. The static block registers the default instance so the runtime can look it up
 * by class.
 */
package unnamed;

public final class SettingsMessage2 extends ProtoMessageLite {
   private static final SettingsMessage2 DEFAULT_INSTANCE = new SettingsMessage2();
   private static volatile ProtoParser PARSER;
   private SettingsDetails settings;
   private int count;
   private boolean enabled;
   private boolean active;
   private boolean ready;
   private int bitField0;
   private String name;

   public SettingsMessage2() {
      // name starts as an empty string, not null, so getName on a fresh message does not return
      // null.
      this.name = "";
   }

   public static void setName(SettingsMessage2 message, String name) {
      // Bit 2 marks the name present. The value is stored without a check, so null is kept as
      // given.
      message.bitField0 |= 2;
      message.name = name;
   }

   public static SettingsMessage2Builder newBuilder() {
      return (SettingsMessage2Builder)DEFAULT_INSTANCE.createBuilder();
   }

   @Override
   public final Object dynamicMethod(int operation) {
      // operation is 1-based and indexes SettingsOperations.VALUES after subtracting one.
      // Operation 0 or a value past the table's length throws ArrayIndexOutOfBoundsException.
      switch (SettingsOperations.VALUES[operation - 1]) {
      case 1:
         return new SettingsMessage2();
      case 2:
         return new SettingsMessage2Builder(DEFAULT_INSTANCE);
      case 3: {
         Object[] objects = new Object[]{"", "", "", "", "", "", ""};
         SettingsMessage2 defaultInstance = DEFAULT_INSTANCE;
         return new ProtoSchema(defaultInstance, "", objects);
      }
      case 4:
         return DEFAULT_INSTANCE;
      case 5: {
         // Double-checked locking on the volatile PARSER: the class lock is taken only while
         // PARSER is null, so at most one parser is published.
         ProtoParser parser = PARSER;
         if (parser == null) {
            ProtoParser created;
            synchronized (SettingsMessage2.class) {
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
         // Case 7 leaves the switch and returns null.
         break;
      default:
         ThrowHelper.failUnsupported();
         break;
      }
      return null;
   }

   public final int getCount() {
      return this.count;
   }

   public final SettingsDetails getSettings() {
      SettingsDetails current = this.settings;
      SettingsDetails result = current;
      // An unset settings field reads as the SettingsDetails default instance, not null.
      if (current == null) {
         result = SettingsDetails.getDefaultInstance();
      }

      return result;
   }

   public final String getName() {
      return this.name;
   }

   static {
      ProtoMessageLite.registerDefaultInstance(SettingsMessage2.class, DEFAULT_INSTANCE);
   }

   public final boolean isEnabled() {
      return this.enabled;
   }

   public final boolean isActive() {
      return this.active;
   }

   public final boolean isReady() {
      return this.ready;
   }

   public final boolean hasCount() {
      // Presence is tracked by bits: count uses bit 1 and ready uses bit 0x20.
      return (this.bitField0 & 1) != 0;
   }

   public final boolean hasReady() {
      return (this.bitField0 & 0x20) != 0;
   }
}
