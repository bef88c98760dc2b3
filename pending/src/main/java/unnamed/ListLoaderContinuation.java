/*
 * Suspend lambda that rebuilds a Module's item list from the recorded analytics events and
 * publishes it. Both kinds run identical bodies. invoke clones through create, then invokeSuspend
 * turns each event into a Bounds entry. It stores a newest-first copy in owner.items, passes the
 * event-order list to Module.updateItems and posts owner.items to owner.liveData.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListLoaderContinuation extends BaseSuspendLambda implements Function2 {
    public final int kind;
    public final Module owner;

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Each kind creates a fresh instance bound to the same owner, runs it and discards its
        // result.
        final int kind = this.kind;
        final Unit instance = Unit.INSTANCE;
        switch (kind) {
            default: {
                ((ListLoaderContinuation) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(instance);
                return instance;
            }
            case 0: {
                ((ListLoaderContinuation) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(instance);
                return instance;
            }
        }
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        switch (this.kind) {
            default: {
                return new ListLoaderContinuation(this.owner, continuation, 1);
            }
            case 0: {
                return new ListLoaderContinuation(this.owner, continuation, 0);
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final int kind = this.kind;
        final Unit instance = Unit.INSTANCE;
        int i = 0;
        switch (kind) {
            default: {
                ResultUtil.throwOnFailure(o);
                final ArrayList events = Analytics.getEvents();
                // Sized from the event list so the copy need not regrow; each event must be a
                // ChatMessage or the cast fails.
                final ArrayList list = new ArrayList<>(CollectionUtils2.capacityFor(events));
                final int size = events.size();
                while (i < size) {
                    final Object chatMessage = events.get(i);
                    i++;
                    list.add(Bounds.fromMessage((ChatMessage) chatMessage));
                }
                List list3;
                // Lists of zero or one entry need no reversal and are copied as they are; longer
                // lists are copied to a mutable list and reversed, so events [a, b, c] give items
                // [c', b', a'].
                if (list.size() <= 1) {
                    list3 = CollectionUtils.toList(list);
                } else {
                    list3 = CollectionUtils.toMutableList(list);
                    Collections.reverse(list3);
                }
                this.owner.items = list3;
                final Module owner = this.owner;
                // updateItems receives the unreversed list while items holds the reversed copy;
                // items is assigned before updateItems runs and before liveData is set.
                Module.updateItems(owner, list);
                // LiveData.setValue must be called on the main thread.
                owner.liveData.setValue(owner.items);
                return instance;
            }
            case 0: {
                ResultUtil.throwOnFailure(o);
                // Same steps as the default branch; a change to one must be mirrored in the other.
                final ArrayList events2 = Analytics.getEvents();
                final ArrayList list2 = new ArrayList<>(CollectionUtils2.capacityFor(events2));
                final int size2 = events2.size();
                while (i < size2) {
                    final Object chatMessage2 = events2.get(i);
                    i++;
                    list2.add(Bounds.fromMessage((ChatMessage) chatMessage2));
                }
                List list4;
                if (list2.size() <= 1) {
                    list4 = CollectionUtils.toList(list2);
                } else {
                    list4 = CollectionUtils.toMutableList(list2);
                    Collections.reverse(list4);
                }
                this.owner.items = list4;
                final Module owner2 = this.owner;
                Module.updateItems(owner2, list2);
                owner2.liveData.setValue(owner2.items);
                return instance;
            }
        }
    }

    public ListLoaderContinuation(final Module owner, final Continuation continuation, final int kind) {
        this.kind = kind;
        this.owner = owner;
        super(2, continuation);
    }
}
