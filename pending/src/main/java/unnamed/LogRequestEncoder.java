/*
 * Encodes a log batch as a single `logRequest` field that holds its list of log requests.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class LogRequestEncoder implements ValueEncoder {
  public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();

  public static final FieldKey logRequestField = FieldKey.of("logRequest");

  @Override
  public final void encode(Object obj, Object obj2) throws IOException {
    LogBatch batch = (LogBatch) obj;
    FieldEncoder encoder = (FieldEncoder) obj2;
    // The cast assumes every `LogBatch` reaching here is a `LogBatchValue`; any other type throws
    // ClassCastException.
    ArrayList logRequests = ((LogBatchValue) batch).logRequests;
    encoder.encodeObject(logRequestField, logRequests);
  }
}
