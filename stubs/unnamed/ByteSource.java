// Stand-in for okio's BufferedSource (under the app's obfuscated okio copy): a readable byte source.
package unnamed;

public interface ByteSource {
    /** Moves every remaining byte into sink; returns how many were moved. */
    long readAll(DataBuffer sink);

    void close();
}
