/*
 * Resumption object for ImageLoader.loadThumbnail that keeps the loader, source, thumbnail,
 * request and bitmap across suspension points.
 */
package unnamed;

import android.graphics.Bitmap;

public final class ThumbnailContinuation extends ContinuationBase {

    public ImageLoader imageLoader;
    public ImageSource source;
    public ThumbnailResult thumbnail;
    public ThumbnailRequest request;
    public Bitmap bitmap;
    public Object result;
    public int label;
    public final ImageLoader this$0;

    public ThumbnailContinuation(ImageLoader this$0, ContinuationBase continuationBase) {
        super(continuationBase);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set before re-entering loadThumbnail, with null and 0 in place of its
        // other arguments.
        this.label |= Integer.MIN_VALUE;
        return ImageLoader.loadThumbnail(this.this$0, null, 0, this);
    }
}
