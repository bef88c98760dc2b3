/*
 * Callback that writes to an output sink given an integer, possibly throwing IOException.
 */
package unnamed;

import java.io.IOException;

public interface StreamWriter {
    void write(OutputSink out, int i) throws IOException;
}
