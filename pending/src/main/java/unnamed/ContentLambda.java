/*
 * Bundles three slot bodies in one class, chosen by kind: 0 shows the Request held in source, 1
 * passes the Bitmap held in source to SettingsSection.linkImage with a fixed string, and any other
 * kind shows an action button backed by a cached ActionWrapper. Each body runs only when
 * shouldExecute allows it, and otherwise skips to its group end.
 */
package unnamed;

import android.graphics.Bitmap;

public final class ContentLambda implements ComposableSlotLambda {
    public final int kind;
    /**
     * Read as a Request, read as a Bitmap, or wrapped whole in an ActionWrapper, depending on
     * kind.
     */
    public final ValueState source;

    public ContentLambda(ValueState state, int triangleBits) {
        this.kind = triangleBits;
        this.source = state;
    }

    @Override
    public Object invoke(Object arg1, Object arg2, Object arg3) {
        ContentScope contentScope;
        ParcelWriter parcelWriter;
        switch (this.kind) {
            case 0: {
                contentScope = (ContentScope) arg1;
                parcelWriter = (ParcelWriter) arg2;
                int i = (int) arg3;
                contentScope.getClass();
                // The second argument is false only when bit 16 of the flags is set and bit 0 is
                // clear. For example, 16 gives false and 17 gives true; the other two bodies use
                // the same test.
                if (parcelWriter.shouldExecute(1 & i, (i & 17) != 16)) {
                    Request request = (Request) this.source.getValue();
                    request.getClass();
                    DelayUtil.requestView(request, parcelWriter, 0);
                } else {
                    parcelWriter.skipToGroupEnd();
                }
                return Unit.instance;
            }
            case 1: {
                contentScope = (ContentScope) arg1;
                parcelWriter = (ParcelWriter) arg2;
                int i = (int) arg3;
                contentScope.getClass();
                if (parcelWriter.shouldExecute(1 & i, (i & 17) != 16)) {
                    Bitmap bitmap = (Bitmap) this.source.getValue();
                    bitmap.getClass();
                    SettingsSection.linkImage("http://transfer.example", bitmap, parcelWriter, 0);
                } else {
                    parcelWriter.skipToGroupEnd();
                }
                return Unit.instance;
            }
            default: {
                LayoutScope layoutScope = (LayoutScope) arg1;
                parcelWriter = (ParcelWriter) arg2;
                int i = ((int) arg3);
                layoutScope.getClass();
                if (parcelWriter.shouldExecute(1 & i, ((i & 17) != 16))) {
                    // Built only when the slot holds Sentinels.empty, so a later change of source
                    // does not rebuild it.
                    Object nativeParent = parcelWriter.rememberedValue();
                    if (nativeParent == Sentinels.empty) {
                        nativeParent = new ActionWrapper(this.source, 1);
                        parcelWriter.updateRememberedValue(nativeParent);
                    }
                    SettingsSection.actionButton((ActionSupplier) nativeParent, null, false, null, null, DelayUtil.primaryContent, parcelWriter, 1572870, 62);
                } else {
                    parcelWriter.skipToGroupEnd();
                }
                return Unit.instance;
            }
        }
    }
}
