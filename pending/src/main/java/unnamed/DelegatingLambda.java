/*
 * Holds the arguments for one of three composable calls and runs the call chosen by mode when
 * invoked with a ParcelWriter and an Integer. invoke casts first, second and third back to the
 * types each branch needs. It adds 1 to one of the flag words and passes that word through
 * RecomposeFlags.updateChanged before the call.
 */
package unnamed;

public final class DelegatingLambda implements FoldOperation {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Key third;
    public final int flags;
    public final int flagsExtra;

    /**
     * Mode is fixed at 0, so only EmojiInputHelper.show is reachable from an object built here.
     */
    public DelegatingLambda(Object subject, int flags, InputOptions options, Shape shape, int flagsExtra) {
        this.mode = 0;
        this.first = subject;
        this.flags = flags;
        this.second = options;
        this.third = shape;
        this.flagsExtra = flagsExtra;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        int flags = this.flags;
        Object subject = this.first;
        j94 unit = j94.a;
        Key function = this.third;
        Object value = this.second;
        switch (i) {
            case 0: {
                Shape shape = (Shape) function;
                InputOptions options = (InputOptions) value;
                ((Integer) obj2).intValue();
                // In mode 0 it is flagsExtra that gets the low bit and goes through updateChanged,
                // while flags is passed as stored; modes 1 and 2 do the reverse.
                int changed = RecomposeFlags.updateChanged(this.flagsExtra | 1);
                EmojiInputHelper.show(subject, flags, options, shape, (ParcelWriter) obj, changed);
                return unit;
            }
            case 1: {
                FoldOperation content = (FoldOperation) function;
                String str = (String) value;
                ((Integer) obj2).intValue();
                Serializer.write((CoroutineContextLike) subject, str, content, (ParcelWriter) obj, RecomposeFlags.updateChanged(flags | 1), this.flagsExtra);
                return unit;
            }
            default: {
                ActionSupplier click = (ActionSupplier) function;
                Mapper candidateIndex = (Mapper) value;
                ((Integer) obj2).intValue();
                ComposeUtils.show((CoroutineContextLike) subject, candidateIndex, click, (ParcelWriter) obj, RecomposeFlags.updateChanged(flags | 1), this.flagsExtra);
                return unit;
            }
        }
    }

    /**
     * Mode 1 calls Serializer.write and any other mode value falls to ComposeUtils.show; value and
     * key must then be the String and FoldOperation, or the Mapper and ActionSupplier, that those
     * branches cast to.
     */
    public DelegatingLambda(CoroutineContextLike coroutineContextLike, Object value, Key key, int flags, int flagsExtra, int mode) {
        this.mode = mode;
        this.first = coroutineContextLike;
        this.second = value;
        this.third = key;
        this.flags = flags;
        this.flagsExtra = flagsExtra;
    }
}
