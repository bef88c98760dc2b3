/*
 * Static helpers for image loading: bitmap configs chosen by API level, closing quietly, MIME
 * lookup from a path, detection of asset URIs, and mapping a source and a mode to an integer
 * limit.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.webkit.MimeTypeMap;

import java.io.Closeable;
import java.util.ArrayList;

public abstract class ImageUtils {
    public static final Bitmap.Config[] SUPPORTED_CONFIGS;
    public static final Bitmap.Config DEFAULT_CONFIG;
    public static final NameValueList emptyStrings;

    static {
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 26 and above, RGBA_F16 joins the supported list and HARDWARE becomes the default
        // config. Older devices get ARGB_8888 for both.
        SUPPORTED_CONFIGS = sdkInt >= 26 ? new Bitmap.Config[]{Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16} : new Bitmap.Config[]{Bitmap.Config.ARGB_8888};
        DEFAULT_CONFIG = sdkInt >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
        // The ArrayList is empty, so the NameValueList receives a zero-length array. The capacity
        // of 20 only sizes the unused backing store.
        emptyStrings = new NameValueList((String[]) new ArrayList(20).toArray(new String[0]));
    }

    public static final void closeQuietly(Closeable closeable) {
        try {
            // Runtime exceptions from close are rethrown, and only checked exceptions are
            // swallowed.
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignored) {
        }
    }

    public static final String getMimeType(MimeTypeMap mimeTypeMap, String path) {
        if (path == null || StringUtils.isBlank(path)) {
            return null;
        }
        // The fragment is cut first and then the query, before the last path segment and its
        // extension are taken. For example, "a/b.png?x=1#t" becomes "a/b.png", then "b.png", then
        // "png".
        String trimmedPath = StringUtils.substringBefore(StringUtils.substringBefore(path, '#'), '?');
        return mimeTypeMap.getMimeTypeFromExtension(StringUtils.substringAfterLast(StringUtils.substringAfterLast(trimmedPath, '/', trimmedPath), '.', ""));
    }

    public static final boolean isAndroidAsset(Uri uri) {
        // True only when the scheme is file and the first path segment is android_asset.
        return FlowUtils.areEqual(uri.getScheme(), "file") && FlowUtils.areEqual(CollectionUtils.first(uri.getPathSegments()), "android_asset");
    }

    public static final int resolveLimit(FlowUtils flow, LimitMode mode) {
        // A BoundedSource supplies its own limit. Otherwise mode ordinal 0 gives
        // Integer.MIN_VALUE, ordinal 1 gives Integer.MAX_VALUE, and any other ordinal calls
        // Logger2.noMatch and returns 0.
        if (flow instanceof BoundedSource) {
            return ((BoundedSource) flow).limit;
        }
        int ordinal = mode.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return Integer.MAX_VALUE;
            }
            Logger2.noMatch();
            return 0;
        }
        return Integer.MIN_VALUE;
    }
}
