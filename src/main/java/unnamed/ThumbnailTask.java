package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The block that MediaUtils runs on the IO dispatcher to make a thumbnail: kind 0 decodes an
 * image, kind 1 a video frame. Answers the bitmap, or null when it can't be made.
 */
public final class ThumbnailTask implements Function2<CoroutineScope, Continuation<? super Bitmap>, Object> {
    public final Context context;
    public final Uri uri;
    public final ThumbnailSize size;
    public final Long dateModified;
    public final int kind;

    public ThumbnailTask(Context context, Uri uri, ThumbnailSize size, Long dateModified, int kind) {
        this.context = context;
        this.uri = uri;
        this.size = size;
        this.dateModified = dateModified;
        this.kind = kind;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Bitmap> continuation) {
        // Any kind other than 0 is decoded as a video. The decoding runs within this call, and its
        // result, possibly null, is the return value.
        if (kind == 0) {
            return MediaUtils.decodeImageThumbnail(context, uri, size, dateModified);
        }
        return MediaUtils.decodeVideoThumbnail(context, uri, size, dateModified);
    }
}
