/*
 * Wraps View's content-receiving API. receiveContent converts the wrapper to a platform
 * ContentInfo, lets the view handle it, and wraps whatever the view returns. getMimeTypes returns
 * the MIME types the view accepts.
 */
package unnamed;

import android.view.ContentInfo;
import android.view.View;

import java.util.Objects;

public abstract class ViewContentCompat {
    public static ReceivedContent receiveContent(View view, ReceivedContent contentInfo) {
        ContentInfo contentInfo2 = contentInfo.payload.toContentInfo();
        Objects.requireNonNull(contentInfo2);
        ContentInfo result = view.performReceiveContent(contentInfo2);
        // The platform returns null when the view consumed all of the content.
        if (result == null) {
            return null;
        }
        // The platform handed back the same payload, so the original wrapper is still valid
        if (result == contentInfo2) {
            return contentInfo;
        }
        return new ReceivedContent(new PlatformContent(result));
    }

    public static String[] getMimeTypes(View view) {
        return view.getReceiveContentMimeTypes();
    }
}
