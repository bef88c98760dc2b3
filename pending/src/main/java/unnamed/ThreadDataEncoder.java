/*
 * Encodes a thread record as three fields, in order: name, importance and frames. Each field is
 * written through the given `FieldEncoder`.
 */
package unnamed;

import java.io.IOException;

public final class ThreadDataEncoder implements ValueEncoder {
  public static final ThreadDataEncoder INSTANCE = new ThreadDataEncoder();
  public static final FieldKey NAME_KEY = FieldKey.of("name");
  public static final FieldKey IMPORTANCE_KEY = FieldKey.of("importance");
  public static final FieldKey FRAMES_KEY = FieldKey.of("frames");

  @Override
  public final void encode(Object obj, Object obj2) throws IOException {
    // Both casts assume a `ThreadDataValue`; any other `ThreadData` throws ClassCastException.
    ThreadData thread = (ThreadData) obj;
    FieldEncoder fieldEncoder = (FieldEncoder) obj2;
    String name = ((ThreadDataValue) thread).name;
    fieldEncoder.encodeObject(NAME_KEY, name);
    ThreadDataValue value = (ThreadDataValue) thread;
    int importance = value.importance;
    // Importance is written as an int field, while name and frames are written as objects.
    fieldEncoder.encodeInt(IMPORTANCE_KEY, importance);
    fieldEncoder.encodeObject(FRAMES_KEY, value.frames);
  }
}
