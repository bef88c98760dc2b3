/*
 * Stores the arguments of one of two composable calls in shared Object fields, and kind records
 * which constructor filled them. On invoke the fields are cast back and that call is re-run with
 * the given composer. A field holds a different type under each kind; for example, subject is a
 * ReceiverState for kind 1 and a List for kind 0. The fields must therefore only be read through
 * the branch that matches kind.
 */
package unnamed;

import java.util.List;

/**
 * Restartable call to one of two composable functions, chosen by kind.
 */
public final class SwitchedLambda implements Function2 {
    public final Object content;
    public final int flags;
    public final Object state;
    public final Object extra;
    public final Modifier2 modifier;
    public final int kind;
    public final Object subject;
    public final Object onValue;
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ParcelWriter parcelWriter = (ParcelWriter) obj;
        ((Integer) obj2).intValue();
        if (this.kind != 0) {
            ReceiverState receiverState = (ReceiverState) this.subject;
            Permission permission = (Permission) this.onValue;
            PopupState popupState = (PopupState) this.state;
            TitleContent title = (TitleContent) this.content;
            ReceiverRegistry actions = (ReceiverRegistry) this.extra;
            // Bit 0 is forced on before updateFlags; e.g. stored flags 6 become 7.
            int z = ComposeHelper.updateFlags(this.flags | 1);
            SettingsSection.section(receiverState, permission, popupState, this.modifier, title, actions, parcelWriter, z, this.changed);
        } else {
            List items = (List) this.subject;
            AsyncAction onItem = (AsyncAction) this.onValue;
            Mapper mapper = (Mapper) this.state;
            Function2 lambda = (Function2) this.extra;
            Mapper contentMapper = (Mapper) this.content;
            int z2 = ComposeHelper.updateFlags(this.flags | 1);
            // The modifier and changed value pass through as stored; only the flags are rewritten.
            CollectionUtils.itemList(items, this.modifier, onItem, mapper, lambda, contentMapper, parcelWriter, z2, this.changed);
        }
        return Unit.INSTANCE;
    }

    /**
     * kind 1: extra holds the actions and content holds the title, the reverse of how kind 0 uses
     * those two fields.
     */
    public SwitchedLambda(ReceiverState receiverState, Permission permission, PopupState popupState, Modifier2 modifier, TitleContent title, ReceiverRegistry actions, int flags, int changed) {
        this.kind = 1;
        this.subject = receiverState;
        this.onValue = permission;
        this.state = popupState;
        this.modifier = modifier;
        this.content = title;
        this.extra = actions;
        this.flags = flags;
        this.changed = changed;
    }

    /**
     * kind 0: state holds the mapper, extra the lambda and content the content mapper, matching
     * the casts in invoke.
     */
    public SwitchedLambda(List itemsProvider, Modifier2 modifier, AsyncAction onItem, Mapper mapper, Function2 lambda, Mapper contentMapper, int flags, int changed) {
        this.kind = 0;
        this.subject = itemsProvider;
        this.modifier = modifier;
        this.onValue = onItem;
        this.state = mapper;
        this.extra = lambda;
        this.content = contentMapper;
        this.flags = flags;
        this.changed = changed;
    }
}
