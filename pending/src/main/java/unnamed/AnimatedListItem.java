/*
 * Draws one entry of a list, chosen by index, as a file row during a pass driven by the
 * ParcelWriter given to invoke. The constructor fixes the lists, an animation flag, two action
 * mappers and an enabled flag. invoke reads the entry at the index and picks a modifier. It caches
 * one callback per mapper for that entry and passes everything to FileItemViews.fileItem.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class AnimatedListItem implements SelectionModel {
    /**
     * Each entry is read back as a ReceivedFile at the index given to invoke.
     */
    public final List items;
    /**
     * Only its size is read, to tell the last index apart.
     */
    public final List tags;
    public final boolean animated;
    public final Mapper enterAction;
    public final Mapper exitAction;
    public final boolean enabled;

    public AnimatedListItem(
            List list,
            List tags,
            boolean animated,
            Mapper enterAction,
            Mapper exitAction,
            boolean triangleBits
    ) {
        this.items = list;
        this.tags = tags;
        this.animated = animated;
        this.enterAction = enterAction;
        this.exitAction = exitAction;
        this.enabled = triangleBits;
    }

    @Override
    public final Object invoke(Object object, Object obj, Object obj2, Object obj3) {
        ItemScope animatedVisibilityScope = (ItemScope) object;
        int i = ((Number) obj).intValue();
        ParcelWriter parcelWriter = (ParcelWriter) obj2;
        int intValue2 = ((Number) obj3).intValue();
        // Bits 2 and 4 record whether the scope changed, and bits 16 and 32 below do the same for
        // the index. Each pair is filled in only when the caller left both bits clear.
        if ((intValue2 & 6) == 0) {
            intValue2 |= parcelWriter.changed(animatedVisibilityScope) ? 4 : 2;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= parcelWriter.changedInt(i) ? 32 : 16;
        }
        // With masks 147 and 146, the second argument is false only when bit 0 is clear and bits
        // 2, 16 and 128 are set. An unchanged scope and index (2|16) plus the caller's 128 bit
        // gives false, while an input of 0 becomes 18 and gives true.
        if (parcelWriter.shouldExecute(1 & intValue2, (147 & intValue2) != 146)) {
            ReceivedFile receivedFile = (ReceivedFile) this.items.get(i);
            parcelWriter.startReplaceGroup(1467690493);
            boolean selected = receivedFile.selected;
            // False only for the index equal to tags.size() - 1. With an empty tags list it is
            // true for every index.
            boolean z = i != this.tags.size() - 1;

            Modifier itemModifier;
            if (this.animated) {
                itemModifier = Dimens.base;
            } else {
                AnimSpec guessedAnimationSpec$default$floatSpec = ModifierSpecs.animationSpec(0.0f,
                        400.0f, null, 5);
                Map emptyMap = EmptyMaps.empty;
                AnimSpec specObject = ModifierSpecs.animationSpec(0.0f, 400.0f, new OffsetValue(4294967297L), 1);
                AnimSpec floatSpec2 = ModifierSpecs.animationSpec(0.0f, 400.0f, null, 5);
                animatedVisibilityScope.getClass();
                itemModifier = new ItemSpec(guessedAnimationSpec$default$floatSpec, specObject, floatSpec2);
            }

            Mapper enterAction = this.enterAction;
            Mapper exitAction = this.exitAction;

            // Using | means both changed calls always run. A new FileCallback is built only when
            // the mapper or the entry changed, or nothing is cached. Its third argument, 0 here
            // and 1 below, tells the two callbacks apart.
            boolean zChanged = parcelWriter.changed(enterAction) | parcelWriter.changed(receivedFile);
            Object cached = parcelWriter.rememberedValue();
            if (zChanged || cached == Sentinels.empty) {
                cached = new FileCallback(enterAction, receivedFile, 0);
                parcelWriter.updateRememberedValue(cached);
            }
            ActionSupplier nativeParent = (ActionSupplier) cached;

            boolean zChanged2 = parcelWriter.changed(exitAction) | parcelWriter.changed(receivedFile);
            Object cached2 = parcelWriter.rememberedValue();
            if (zChanged2 || cached2 == Sentinels.empty) {
                cached2 = new FileCallback(exitAction, receivedFile, 1);
                parcelWriter.updateRememberedValue(cached2);
            }
            FileItemViews.fileItem(receivedFile, nativeParent, (ActionSupplier) cached2, itemModifier, selected, this.enabled, z, parcelWriter, 0);
            parcelWriter.end(false);
        } else {
            parcelWriter.skipToGroupEnd();
        }
        return Unit.instance;
    }
}
