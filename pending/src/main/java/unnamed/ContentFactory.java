/*
 * Implements a four-argument callback whose meaning depends on mode. Mode 0 renders one list row
 * for an index, with a text and an optional icon; its arguments are an item holder, the index, the
 * composer and a changed bitmask. Any other mode passes its four arguments straight to a new
 * ContentEffect and returns it.
 */
package unnamed;

import android.content.Context;

public final class ContentFactory implements SelectionModel {
    public final int mode;

    public ContentFactory(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object content, Object placeholder, Object label, Object resId) {
        switch (mode) {
            case 0:
                {
                    ItemHolder holder = (ItemHolder) content;
                    int index = (Integer) placeholder;
                    ParcelWriter composer = (ParcelWriter) label;
                    int changed = (Integer) resId;
                    // Bits 0x30 track the index. If neither is set, the composer compares the int
                    // and records 32 if it changed or 16 if it is the same.
                    if ((changed & 0x30) == 0) {
                        changed |= composer.changedInt(index) ? 32 : 16;
                    }
                    // Skips when changed & 0x91 equals 144. For example, 0x90 with the low bit
                    // clear skips.
                    if (composer.shouldExecute(changed & 1, (changed & 0x91) != 144)) {
                        // Index 1 gets the joined label, and every other index gets the fixed
                        // string.
                        String text = index == 1 ? ServiceStarterCompat.join(index, "DCIM - ")
                                : "DCIMskdjkfjskdjfksjdkfjskdjkjsdkjskHellohkshd";
                        IconPainter icon;
                        // Each path opens its own replace group, which keeps the icon load apart
                        // from the path without an icon. Index 1 shows no icon.
                        if (index == 1) {
                            composer.startReplaceGroup(-1451267632);
                            composer.endGroup(false);
                            icon = null;
                        } else {
                            composer.startReplaceGroup(2031395251);
                            icon = PainterLoader.load(2131230929, composer, 6);
                            composer.endGroup(false);
                        }
                        CoroutineUtils.render(icon, text, 9999, true, null, null, composer, 3464, 48);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    CoroutineContextRef coroutineContextRef = (CoroutineContextRef) content;
                    Context androidContext = (Context) placeholder;
                    Store store = (Store) label;
                    Helper helper = (Helper) resId;
                    return new ContentEffect(coroutineContextRef, androidContext, store, helper);
                }
        }
    }
}
