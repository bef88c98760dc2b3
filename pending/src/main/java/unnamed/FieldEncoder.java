/*
 * Writes named fields of each value type, and each method returns the encoder so that calls can be
 * chained.
 */
package unnamed;

import java.io.IOException;

public interface FieldEncoder {
  public FieldEncoder encodeObject(FieldKey field, Object obj) throws IOException;

  public FieldEncoder encodeBoolean(FieldKey field, boolean value) throws IOException;

  public FieldEncoder encodeInt(FieldKey field, int value) throws IOException;

  public FieldEncoder encodeLong(FieldKey field, long value) throws IOException;

  public FieldEncoder encodeDouble(FieldKey field, double value) throws IOException;
}
