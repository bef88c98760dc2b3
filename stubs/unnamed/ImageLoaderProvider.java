// Stand-in for the image-loading library's singleton holder (Coil's SingletonImageLoader,
// obfuscated name): the app's one image loader, set under the class lock.
package unnamed;

public final class ImageLoaderProvider {
    public static ImageLoaderImpl imageLoader;

    private ImageLoaderProvider() {
    }
}
