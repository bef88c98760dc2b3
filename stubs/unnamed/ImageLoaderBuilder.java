// Stand-in for the image-loading library's ImageLoader.Builder (Coil, obfuscated name): collects
// the context, the request defaults and the logger, and builds the loader.
package unnamed;

import android.content.Context;

public final class ImageLoaderBuilder {
    public final Context context;
    public Object defaults = new ImageRequestDefaults();
    /** The loader's logger. */
    public Object processHelper;

    public ImageLoaderBuilder(Context context) {
        this.context = context.getApplicationContext();
    }

    public ImageLoaderImpl build() {
        return new ImageLoaderImpl(context, (ImageRequestDefaults) defaults, processHelper);
    }
}
