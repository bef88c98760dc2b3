// Stand-in for OkHttp's ResponseBody (under the app's obfuscated OkHttp copy): openResource() is
// source(), createReader() is contentType(), getLength() is contentLength().
package unnamed;

public abstract class StreamSource {
    public abstract ByteSource openResource();

    public abstract Object createReader();

    public abstract long getLength();

    public void close() {
        openResource().close();
    }
}
