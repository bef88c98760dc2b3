/*
 * Holds the suspended state of ImageLoader2.load. On resumption it stores the result, sets the
 * high bit of label and calls load again with this object.
 */
package unnamed;

import java.io.FileInputStream;

public final class FileReadContinuation extends bk0 {
    public FileInputStream stream;
    public Object result;
    public int label;
    public final ImageLoader2 loader;

    public FileReadContinuation(ImageLoader2 imageLoader2, bk0 completion) {
        super(completion);
        this.loader = imageLoader2;
    }

    @Override // unnamed.bk0
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.loader.load(null, this);
    }
}
