// Stands in for an obfuscated library internal that MediaSupportManager's non-database kinds use:
// a HEIF reader library's static setup: RenderScript, cache directory and the chosen HEVC
// decoder with its largest frame size.
package unnamed;

import android.renderscript.RenderScript;
import android.util.Size;

import java.io.File;

public final class HeifReader {
    public static RenderScript renderScript;
    public static File cacheDir;
    public static String decoderName;
    public static Size decoderSize;
}
