/*
 * Form-urlencoded request body built from parallel lists of names and values. A single routine
 * both writes the pairs into a sink and, using a scratch buffer, counts their bytes for
 * contentLength.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class ue1 extends RequestPayload {
  public static final id2 CONTENT_TYPE;
  public final List names;
  public final List values;

  static {
    Pattern pattern = id2.d;
    CONTENT_TYPE = ExecutorBase.parseMimeType("application/x-www-form-urlencoded");
  }

  /**
   * Both lists must be non-null. values needs at least as many entries as names, or writing throws
   * IndexOutOfBoundsException.
   */
  public ue1(ArrayList arrayList, ArrayList arrayList2) {
    arrayList.getClass();
    arrayList2.getClass();
    this.names = ListUtils.immutableCopy(arrayList);
    this.values = ListUtils.immutableCopy(arrayList2);
  }

  @Override // unnamed.RequestPayload
  public final long contentLength() {
    return writeBody(null, true);
  }

  @Override // unnamed.RequestPayload
  public final id2 contentType() {
    return CONTENT_TYPE;
  }

  @Override // unnamed.RequestPayload
  public final void writeTo(BufferSink bufferedSink) {
    writeBody(bufferedSink, false);
  }

  // Writes name=value pairs joined by '&'; when only counting, returns the byte count.
  public final long writeBody(BufferSink bufferedSink, boolean countOnly) {
    SinkBuffer buffer;
    if (countOnly) {
      buffer = new SinkBuffer();
    } else {
      bufferedSink.getClass();
      buffer = bufferedSink.buffer();
    }
    List list = this.names;
    int size = list.size();
    // Strings are written as UTF-8 exactly as given, with no escaping here. For example, names [a,
    // b] and values [1, 2] give a=1&b=2, which is 7 bytes.
    for (int i = 0; i < size; i++) {
      if (i > 0) {
        buffer.writeByte(38);
      }
      buffer.writeUtf8((String) list.get(i));
      buffer.writeByte(61);
      buffer.writeUtf8((String) this.values.get(i));
    }
    if (countOnly) {
      long byteCount = buffer.size;
      buffer.clear();
      return byteCount;
    }
    // In write mode the bytes stay in the sink's buffer and the method returns 0.
    return 0L;
  }
}
