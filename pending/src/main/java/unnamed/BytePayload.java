/*
 * Wraps a byte array with a declared length: a() reports that length, b() gives no id2, and c()
 * writes length and bytes to the sink.
 */
package unnamed;

public final class BytePayload extends q93 {
    public final int length;
    public final byte[] data;

    public BytePayload(int length, byte[] data) {
        this.length = length;
        this.data = data;
    }

    @Override
    public final long a() {
        return this.length;
    }

    @Override
    public final id2 b() {
        return null;
    }

    @Override
    public final void c(h30 sink) {
        sink.J(this.length, this.data);
    }
}
