// Stand-in for OkHttp's ResponseBody created over an in-memory buffer (ResponseBody.create(type, length, buffer)).
package unnamed;

public final class BufferedBody extends StreamSource {
    public final Object contentType;
    public final long length;
    public final DataBuffer buffer;
    public final int kind;

    public BufferedBody(Object contentType, long length, DataBuffer buffer, int kind) {
        this.contentType = contentType;
        this.length = length;
        this.buffer = buffer;
        this.kind = kind;
    }

    @Override
    public ByteSource openResource() {
        return buffer;
    }

    @Override
    public Object createReader() {
        return contentType;
    }

    @Override
    public long getLength() {
        return length;
    }
}
