/*
 * Declares a buffered byte sink that is also a WritableByteChannel; each write method returns a
 * BufferSink so calls can be chained, buffer() exposes the underlying SinkBuffer, and emit and
 * flush push buffered data onward.
 */
package unnamed;

import java.nio.channels.WritableByteChannel;

public interface BufferSink extends DataSink, WritableByteChannel {
    SinkBuffer buffer();

    BufferSink emit();

    @Override
    void flush();

    BufferSink write(byte[] source);

    BufferSink writeByte(int b);

    BufferSink writeByteString(ByteSequence byteString);

    BufferSink writeDecimalLong(long v);

    BufferSink writeHexadecimalLong(long v);

    BufferSink writeIndexed(int i, byte[] source);

    BufferSink writeInt(int i);

    BufferSink writeShort(int s);

    BufferSink writeUtf8(String str);
}
