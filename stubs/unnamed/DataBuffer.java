// Stand-in for okio's Buffer (under the app's obfuscated okio copy): bytes in memory, read in order.
package unnamed;

import java.io.ByteArrayOutputStream;

public final class DataBuffer implements ByteSource {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    public long size;

    public void write(byte[] data, int offset, int count) {
        bytes.write(data, offset, count);
        size += count;
    }

    @Override
    public long readAll(DataBuffer sink) {
        long moved = size;
        byte[] data = bytes.toByteArray();
        sink.write(data, 0, data.length);
        bytes.reset();
        size = 0;
        return moved;
    }

    @Override
    public void close() {
    }
}
