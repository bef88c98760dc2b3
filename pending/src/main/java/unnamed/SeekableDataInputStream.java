/*
 * Adds backward seeking to OrderedDataInputStream by marking the stream at its start and resetting
 * to that mark.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class SeekableDataInputStream extends OrderedDataInputStream {
    public SeekableDataInputStream(InputStream inputStream) {
        super(inputStream);
        // Mark and reset support is required, because seek relies on reset.
        if (!inputStream.markSupported()) {
            Logger2.fail("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset");
            throw null;
        }
        this.stream.mark(Integer.MAX_VALUE);
    }

    /**
     * Seeks to absolute offset j. From position 10, seek(15) skips 5, while seek(4) resets to the
     * start and skips 4.
     */
    public final void seek(long j) throws IOException {
        int i = this.position;
        if (((long) i) > j) {
            this.position = 0;
            this.stream.reset();
        } else {
            j -= (long) i;
        }
        skipFully((int) j);
    }

    public SeekableDataInputStream(byte[] bArr) {
        super(bArr);
        this.stream.mark(Integer.MAX_VALUE);
    }
}
