// Stand-in for Compose UI's ContentScale: the scale factor (two floats packed in a long) for a source
// size drawn into a destination size.
package unnamed;

public interface ImageSource {
    long computeScaleFactor(long srcSize, long dstSize);
}
