// Stand-in for the image-loading library's RealImageLoader (Coil, obfuscated name): the built
// loader with its context, defaults and logger. The screens draw images as placeholders, so it
// loads nothing itself.
package unnamed;

import android.content.Context;

public final class ImageLoaderImpl {
    public final Context context;
    public final ImageRequestDefaults defaults;
    public final Object logger;

    public ImageLoaderImpl(Context context, ImageRequestDefaults defaults, Object logger) {
        this.context = context;
        this.defaults = defaults;
        this.logger = logger;
    }
}
