// Stand-in for the image-loading library's DefaultRequestOptions (Coil, obfuscated name). The app
// only copies it (Kotlin's copy with a default mask); the stand-in holds no options, so a copy is a
// new object that remembers the mask it was made with.
package unnamed;

public final class ImageRequestDefaults {
    public final int copyMask;

    public ImageRequestDefaults() {
        this(0);
    }

    private ImageRequestDefaults(int copyMask) {
        this.copyMask = copyMask;
    }

    public static ImageRequestDefaults copyWithMask(ImageRequestDefaults defaults, int mask) {
        return new ImageRequestDefaults(mask);
    }
}
