/*
 * Singleton encoder that writes a key-value pair through a FieldEncoder as two fields, "key" then
 * "value".
 */
package unnamed;

import java.io.IOException;

public final class KeyValueEncoder implements ObjectEncoder {
   public static final KeyValueEncoder INSTANCE = new KeyValueEncoder();
   public static final FieldDescriptor KEY = FieldDescriptor.of("key");
   public static final FieldDescriptor VALUE = FieldDescriptor.of("value");

   @Override
   public final void encode(Object object, Object output) throws IOException {
      KeyValuePair entry = (KeyValuePair)object;
      FieldEncoder encoder = (FieldEncoder)output;
      // The cast to the concrete KeyValuePairImpl reads its fields directly, so any other
      // KeyValuePair implementation fails with ClassCastException.
      String key = ((KeyValuePairImpl)entry).key;
      encoder.encodeObject(KEY, key);
      String value = ((KeyValuePairImpl)entry).value;
      encoder.encodeObject(VALUE, value);
   }
}
