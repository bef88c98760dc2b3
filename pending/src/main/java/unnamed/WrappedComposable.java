/*
 * Function2 that replays one of seventeen composable calls, chosen by mode, with a stored
 * receiver, argument and change value, passing the composer from invoke's first argument. Most
 * branches pass ChangedFlags.update(changed | 1) as their flags. Modes 0, 9, 11 and 13 pass
 * update(1) instead, and mode 3 ORs 1 onto update(changed). Mode 10 is the only branch that reads
 * invoke's second argument, a boxed Integer of flags, to decide whether to call or skip. Three
 * constructors fix the mode themselves (10, 6 and 0), and the other two take it as a parameter.
 */
package unnamed;

import app.eleven.com.fastfiletransfer.models.AlbumDTO;
import app.eleven.com.fastfiletransfer.models.GalleryDTO;
import app.eleven.com.fastfiletransfer.repo.models.User;

import java.util.List;

public final class WrappedComposable implements Function2 {

    /**
     * Values 0 to 15 select their own case, and anything else falls to the default, which treats
     * receiver as an AlbumAdapter.
     */
    public final int mode;
    /**
     * Cast to the type each branch needs; a mismatch throws ClassCastException only when invoke
     * runs, not at construction.
     */
    public final Object receiver;
    /**
     * Used as flags by most modes, but modes 9, 10, 11 and 13 pass it as the first argument to
     * item, and mode 0 passes it after the flags.
     */
    public final int changed;
    public final Object argument;

    /**
     * Takes the mode as its last parameter; i2 is not stored.
     */
    public WrappedComposable(LazyItemContent content, int i, Object obj, int i2, int i3) {
        this.mode = i3;
        this.receiver = content;
        this.changed = i;
        this.argument = obj;
    }

    /**
     * General form, taking the mode second and then the receiver and argument.
     */
    public WrappedComposable(int i, int i2, Object obj, Object obj2) {
        this.mode = i2;
        this.receiver = obj;
        this.argument = obj2;
        this.changed = i;
    }

    /**
     * Always mode 10, the branch that tests invoke's flags before calling item.
     */
    public WrappedComposable(int i, LazyItemContent content, Object obj) {
        this.mode = 10;
        this.receiver = content;
        this.changed = i;
        this.argument = obj;
    }

    /**
     * The callback is stored as argument and the action as receiver, the order in which mode 6
     * reads them back.
     */
    public WrappedComposable(Callback callback, AsyncAction asyncAction, int i) {
        this.mode = 6;
        this.argument = callback;
        this.receiver = asyncAction;
        this.changed = i;
    }

    /**
     * Always mode 0; the parameter i is not stored, and i2 becomes changed, passed after the flags
     * to albumItem.
     */
    public WrappedComposable(AlbumDTO albumDTO, Callback callback, int i, int i2) {
        this.mode = 0;
        this.receiver = albumDTO;
        this.argument = callback;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitValue unit;
        switch (this.mode) {
            case 0:
                ModifierHelper.albumItem((AlbumDTO) this.receiver, (Callback) this.argument, (ComposeSession) obj, ChangedFlags.update(1), this.changed);
                unit = UnitValue.INSTANCE;
                break;
            case 1:
                TextSourceList.content((TextSource) this.receiver, (List) this.argument, (ComposeSession) obj, ChangedFlags.update(this.changed | 1));
                unit = UnitValue.INSTANCE;
                break;
            case 2:
                FlowUtils.actionRow((String) this.receiver, (AsyncAction) this.argument, (ComposeSession) obj, ChangedFlags.update(this.changed | 1));
                unit = UnitValue.INSTANCE;
                break;
            case 3:
                ((ShapeContent) this.receiver).content(this.argument, (ComposeSession) obj, ChangedFlags.update(this.changed) | 1);
                unit = UnitValue.INSTANCE;
                break;
            case 4:
                HeaderHelper.header((HeaderEntry) this.receiver, (Function2) this.argument, (ComposeSession) obj, ChangedFlags.update(this.changed | 1));
                unit = UnitValue.INSTANCE;
                break;
            case 5:
                HeaderHelper.headers((HeaderEntry[]) this.receiver, (Function2) this.argument, (ComposeSession) obj, ChangedFlags.update(this.changed | 1));
                unit = UnitValue.INSTANCE;
                break;
            case 6:
                ListItemProvider.item((Callback) this.argument, (AsyncAction) this.receiver, (ComposeSession) obj, ChangedFlags.update(this.changed | 1));
                unit = UnitValue.INSTANCE;
                break;
            case 7:
                FileUtils.albumItem((AlbumDTO) this.receiver, (Modifier2) this.argument, (ComposeSession) obj, ChangedFlags.update(this.changed | 1));
                unit = UnitValue.INSTANCE;
                break;
            case 8:
                FileUtils.galleryItem((GalleryDTO) this.receiver, (Modifier2) this.argument, (ComposeSession) obj, ChangedFlags.update(this.changed | 1));
                unit = UnitValue.INSTANCE;
                break;
            case 9:
                ((GridItemContent) this.receiver).item(this.changed, this.argument, (ComposeSession) obj, ChangedFlags.update(1));
                unit = UnitValue.INSTANCE;
                break;
            case 10:
                LazyItemContent content = (LazyItemContent) this.receiver;
                ComposeSession composer = (ComposeSession) obj;
                int intValue = ((Integer) obj2).intValue();
                // The second argument is false only when the low two bits read exactly 2; for
                // example, 2 gives false, and 0, 1 and 3 give true. When shouldExecute returns
                // false, the group is skipped.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Flags are passed as 0 here rather than through ChangedFlags.update.
                    content.item(this.changed, this.argument, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                unit = UnitValue.INSTANCE;
                break;
            case 11:
                ((ListItemContent) this.receiver).item(this.changed, this.argument, (ComposeSession) obj, ChangedFlags.update(1));
                unit = UnitValue.INSTANCE;
                break;
            case 12:
                SingleEmitter.content((PayViewModel) this.receiver, (AsyncAction) this.argument, (ComposeSession) obj, ChangedFlags.update(this.changed | 1));
                unit = UnitValue.INSTANCE;
                break;
            case 13:
                ((PagerItemContent) this.receiver).item(this.changed, this.argument, (ComposeSession) obj, ChangedFlags.update(1));
                unit = UnitValue.INSTANCE;
                break;
            case 14:
                ArrayCopy.userCard((User) this.receiver, (Modifier2) this.argument, (ComposeSession) obj, ChangedFlags.update(this.changed | 1));
                unit = UnitValue.INSTANCE;
                break;
            case 15:
                CopyrightText.provideStyle((TextStyleSpec) this.receiver, (Function2) this.argument, (ComposeSession) obj, ChangedFlags.update(this.changed | 1));
                unit = UnitValue.INSTANCE;
                break;
            // Any mode below 0 or above 15 lands here.
            default:
                ((AlbumAdapter) this.receiver).content(this.argument, (ComposeSession) obj, ChangedFlags.update(this.changed | 1));
                unit = UnitValue.INSTANCE;
                break;
        }
        return unit;
    }
}
