/*
 * Keeps a tree of event handlers that mirrors chains of emitters and sends pointer events through
 * it. updateSubscriptions treats an emitter list as a path down the tree: it reuses matching
 * handlers, adds new ones, and then lets the root handlers update against the handlers grouped by
 * timestamp. dispatchEvent runs a capture pass and then a bubble pass over the root handlers.
 * While it runs, flush and removeEvent only record their work, and dispatchEvent carries that work
 * out after both passes finish.
 */
package unnamed;

import java.util.List;

public final class EventDispatcher {

    /**
     * Groups the handlers touched in one updateSubscriptions call by timestamp; it is cleared at
     * the end of each call.
     */
    public final TimeMap timeMap;
    public final NodeCoordinates host;
    public final EventList removalQueue;
    public boolean pendingRemoval;
    public final HandlerList handlers;
    public boolean pendingFlush;
    /**
     * Set when removeEvent is called during a dispatch; the queued emitters are removed once the
     * dispatch ends.
     */
    public boolean removalDeferred;
    public boolean dispatching;

    public EventDispatcher(NodeCoordinates nodeCoordinates) {
        this.host = nodeCoordinates;
        this.removalQueue = new EventList();
        this.handlers = new HandlerList();
        this.timeMap = new TimeMap(10);
    }

    public final void updateSubscriptions(long timestamp, List emitters, boolean useTimeMap) {
        int size = emitters.size();
        HandlerList parent = this.handlers;
        // Matching against existing handlers stops at the first emitter with no match, because
        // every level below a newly created handler is empty.
        boolean checkExisting = true;
        for (int i = 0; i < size; i++) {
            Emitter node = (Emitter) emitters.get(i);
            // Disabled emitters are skipped and do not move the path down a level.
            if (node.isEnabled) {
                node.cancelAction = new CacheKey(this, 6, node);
                EventHandler handler = null;
                if (checkExisting) {
                    MutableVector vector = parent.vector;
                    Object[] items = vector.items;
                    int count = vector.count;
                    int j = 0;
                    Object found;
                    // Linear search of this level's children for a handler whose emitter equals
                    // the node; with children for A and B, node B matches at index 1.
                    while (true) {
                        if (j >= count) {
                            found = null;
                            break;
                        }
                        Object candidate = items[j];
                        if (FlowUtils.equal(((EventHandler) candidate).emitter, node)) {
                            found = candidate;
                            break;
                        }
                        j++;
                    }
                    handler = (EventHandler) found;
                    if (handler != null) {
                        // A reused handler is marked pending and its timer is restarted at the new
                        // timestamp.
                        handler.pending = true;
                        handler.timer.start(timestamp);
                        if (useTimeMap) {
                            Object existingEvents = this.timeMap.get(timestamp);
                            if (existingEvents == null) {
                                existingEvents = new EventList();
                                this.timeMap.put(timestamp, existingEvents);
                            }
                            ((EventList) existingEvents).add(handler);
                        }
                    } else {
                        checkExisting = false;
                    }
                }
                if (handler == null) {
                    handler = new EventHandler(node);
                    handler.timer.start(timestamp);
                    if (useTimeMap) {
                        Object newEvents = this.timeMap.get(timestamp);
                        if (newEvents == null) {
                            newEvents = new EventList();
                            this.timeMap.put(timestamp, newEvents);
                        }
                        ((EventList) newEvents).add(handler);
                    }
                    // New handlers are appended under the current parent, which then becomes the
                    // next level.
                    parent.vector.add(handler);
                }
                // The next emitter is matched among the children of this handler
                parent = handler;
            }
        }
        if (useTimeMap) {
            long[] keys = this.timeMap.keys;
            Object[] values = this.timeMap.values;
            long[] ctrl = this.timeMap.ctrl;
            int lastGroup = ctrl.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                // Walk the occupied slots of the time map, eight control bytes per group
                while (true) {
                    long controlWord = ctrl[group];
                    // Groups whose control word shows no slot to visit are skipped.
                    if ((~(controlWord << 7) & controlWord & -9187201950435737472L) != -9187201950435737472L) {
                        // Gives 7 when group equals lastGroup and 8 before it, so the final group
                        // is scanned one slot short and the walk then stops.
                        int slotsInGroup = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slotsInGroup; slot++) {
                            // A low control byte under 128 marks a filled slot; its key and event
                            // list go to every root handler.
                            if ((255 & controlWord) < 128) {
                                int index = (group << 3) + slot;
                                long timeKey = keys[index];
                                EventList eventList = (EventList) values[index];
                                MutableVector rootVector = this.handlers.vector;
                                Object[] rootItems = rootVector.items;
                                int rootCount = rootVector.count;
                                for (int j = 0; j < rootCount; j++) {
                                    ((EventHandler) rootItems[j]).update(timeKey, eventList);
                                }
                            }
                            // Shifts the word so the next slot's control byte is in the low eight
                            // bits.
                            controlWord >>= 8;
                        }
                        if (slotsInGroup != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    }
                    group++;
                }
            }
        }
        this.timeMap.clear();
    }

    public final boolean dispatchEvent(PointerHolder event, boolean emitImmediately) {
        EventSource eventSource = (EventSource) event.target;
        NodeCoordinates nodeCoordinates = this.host;
        HandlerList eventHandlerList = this.handlers;
        // The handler list decides first whether the event is accepted; if it is not, neither pass
        // runs and false is returned.
        boolean accepted = eventHandlerList.dispatch(eventSource, nodeCoordinates, event, emitImmediately);
        MutableVector vector = eventHandlerList.vector;
        if (!accepted) {
            return false;
        }
        this.dispatching = true;
        boolean captured = false;
        Object[] items = vector.items;
        int count = vector.count;
        // Every root handler gets the capture call even after one reports handling, because the
        // result is ORed in after the call.
        for (int i = 0; i < count; i++) {
            captured = ((EventHandler) items[i]).handleCapture(event, emitImmediately) || captured;
        }
        boolean bubbled = false;
        Object[] items2 = vector.items;
        int count2 = vector.count;
        for (int i = 0; i < count2; i++) {
            bubbled = ((EventHandler) items2[i]).handleBubble(event) || bubbled;
        }
        eventHandlerList.cleanup(event);
        boolean handled = captured || bubbled;
        this.dispatching = false;
        // If there were removals queued during the dispatch, clean them out now
        if (this.removalDeferred) {
            this.removalDeferred = false;
            EventList eventList = this.removalQueue;
            int queued = eventList.size;
            for (int i = 0; i < queued; i++) {
                removeEvent((Emitter) eventList.get(i));
            }
            eventList.clear();
        }
        // A flush requested during the dispatch runs now that dispatching is false, so it is not
        // deferred again.
        if (this.pendingFlush) {
            this.pendingFlush = false;
            flush();
        }
        if (this.pendingRemoval) {
            this.pendingRemoval = false;
            eventHandlerList.vector.clear();
        }
        return handled;
    }

    public final void flush() {
        // Inside a dispatch, the flush is only recorded and is done when dispatchEvent finishes.
        if (this.dispatching) {
            this.pendingFlush = true;
            return;
        }
        HandlerList eventHandlerList = this.handlers;
        MutableVector vector = eventHandlerList.vector;
        Object[] items = vector.items;
        int count = vector.count;
        for (int i = 0; i < count; i++) {
            ((EventHandler) items[i]).flush();
        }
        // Unless a removal is pending, the root handlers are dropped after they flush.
        if (this.pendingRemoval) {
            this.pendingRemoval = true;
        } else {
            eventHandlerList.vector.clear();
        }
    }

    public final void removeEvent(Emitter node) {
        // During a dispatch the emitter is queued, so the handler lists are not changed under the
        // running loops.
        if (this.dispatching) {
            this.removalDeferred = true;
            this.removalQueue.add(node);
            return;
        }
        HandlerList eventHandlerList = this.handlers;
        // Depth-first walk with an explicit stack, starting from the root list; each handler is
        // itself a list of child handlers.
        EventList stack = eventHandlerList.stack;
        stack.clear();
        stack.add(eventHandlerList);
        while (stack.isNotEmpty()) {
            HandlerList current = (HandlerList) stack.pop(stack.size - 1);
            int i = 0;
            while (i < current.vector.count) {
                EventHandler eventHandler = (EventHandler) current.vector.items[i];
                // A matching handler is removed with its whole subtree and flushed, and i stays
                // put because the next item has moved into this index. Non-matching handlers are
                // pushed so their children are searched too.
                if (FlowUtils.equal(eventHandler.emitter, node)) {
                    current.vector.remove(eventHandler);
                    eventHandler.flush();
                } else {
                    stack.add(eventHandler);
                    i++;
                }
            }
        }
    }
}
