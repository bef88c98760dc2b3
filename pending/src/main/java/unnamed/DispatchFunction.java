/*
 * Single-argument callback whose kind selects one of three jobs on target and data, with limit as
 * a shared integer. Kind 1 and the default kind place items from a PlacementScope during layout.
 * Kind 0 handles an Update by pruning stale entries from an ObjectTable that belongs to a
 * GroupTable. limit is a placement bound for kind 1, a layout argument for the default kind and
 * the expected epoch for kind 0.
 */
package unnamed;

public final class DispatchFunction implements Function1 {
    public final Object data;
    public final int kind;
    public final Object target;
    public final int limit;

    @Override
    public final Object invoke(final Object o) {
        final int kind = this.kind;
        final Unit instance = Unit.INSTANCE;
        final int limit = this.limit;
        final Object data = this.data;
        final Object target = this.target;
        switch (kind) {
            // Runs for kind 2 and any kind other than 0 or 1. It finds the rectangle for the
            // target's index in its text, using the grid only when a bounds transform exists. It
            // lays that rectangle out vertically, then places the data shifted up by the rounded
            // maximum scroll offset.
            default: {
                final LayoutTarget layoutTarget = (LayoutTarget) target;
                final PlacementScope placementScope = (PlacementScope) o;
                final int index = layoutTarget.index;
                final LazyLayout layout = layoutTarget.layout;
                final BoundsTransform boundsTransform = (BoundsTransform) layoutTarget.boundsProvider.get();
                ListRegistry3D grid = null;
                if (boundsTransform != null) {
                    grid = boundsTransform.grid;
                }
                final Rect2 rect = IndexSearch.searchRect(placementScope, index, layoutTarget.text, grid, false, ((DispatchData) data).reverse);
                layout.layoutRect(OrientationKind.Vertical, rect, limit, ((DispatchData) data).offset);
                PlacementScope.placeItemsAt(placementScope, (DispatchData) data, 0, Math.round(-layout.scroll.maxOffset()));
                return instance;
            }
            case 1: {
                final ScrollTarget scrollTarget = (ScrollTarget) target;
                final DispatchData dispatchData = (DispatchData) data;
                final PlacementScope placementScope2 = (PlacementScope) o;
                // The offset is clamped into 0..limit and negated: maxOffset 150 with limit 100
                // gives n = -100, and maxOffset -5 gives 0.
                final int maxOffset = scrollTarget.scrollState.source.maxOffset();
                int a;
                if ((a = maxOffset) < 0) {
                    a = 0;
                }
                final int n = -((a > limit) ? limit : a);
                final boolean reverse = scrollTarget.reverse;
                int y;
                // Reversed targets shift along the second coordinate argument and others along the
                // first, so only one axis moves.
                if (reverse) {
                    y = 0;
                }
                else {
                    y = n;
                }
                int x;
                if (reverse) {
                    x = n;
                }
                else {
                    x = 0;
                }
                // inLayout stays true only while placeItems runs.
                placementScope2.inLayout = true;
                PlacementScope.placeItems(placementScope2, dispatchData, y, x);
                placementScope2.inLayout = false;
                return instance;
            }
            case 0: {

                final GroupTable groupTable = (GroupTable)target;
                final ObjectTable t = (ObjectTable)data;
                final Update update = (Update)o;
                // Pruning happens only when the group's epoch still equals limit, the given table
                // is the group's current filter, and the update is an AttachUpdate; otherwise Unit
                // returns with nothing changed.
                if (groupTable.epoch == limit && Longs.equal(t, groupTable.filter) && update instanceof AttachUpdate) {
                    final long[] b = t.metadata;
                    int i = 0;
                    // Words 0 to length-2 are visited; n2 is the index of the last visited word.
                    int n2 = b.length - 2;

                    if (n2 >= 0) {

                        while (true) {
                            long n3 = b[i];

                            // each metadata word holds 8 control bytes; skip words without any full slot
                            if ((~n3 << 7 & n3 & (-9187201950435737472L)) != -9187201950435737472L) {
                                // Words before the last visited one scan 8 slots; at i == n2 the
                                // expression gives 7, and the break after that word ends the walk.
                                // Example: i=0, n2=2 gives 8 - 0 = 8; i=2 gives 8 - 1 = 7.
                                final int n4 = 8 - (~(i - n2) >>> 31);
                                for (int j = 0; j < n4; ++j) {
                                    final long n5 = 255L;
                                    // A low control byte below 128 marks an occupied slot whose
                                    // key and value sit at index i*8+j; i=1, j=3 reads slot 11.
                                    if ((n3 & n5) < 128L) {
                                        final int n6 = (i << 3) + j;
                                        final Object obj = t.keys[n6];
                                        final int b2 = t.values[n6];
                                        // Entries stamped with a value other than the current
                                        // epoch are stale, so they are detached and removed.
                                        final boolean b3 = b2 != limit;

                                        if (b3) {
                                            final AttachUpdate attachUpdate = (AttachUpdate)update;
                                            DistributeNodeKt.detachEntry(attachUpdate.map, obj, groupTable);

                                            if (obj instanceof Node) {
                                                final Node node = (Node) obj;
                                                // A Node leaves the node set only when the map no
                                                // longer holds it after detaching; it is also
                                                // dropped from parentMap when one exists.
                                                if (!attachUpdate.map.contains(node)) {
                                                    DistributeNodeKt.removeNode(attachUpdate.nodes, node);
                                                }

                                                final TrackedObjects parentMap = groupTable.parentMap;

                                                if (parentMap != null) {
                                                    parentMap.remove(obj);
                                                }
                                            }
                                        }
                                        if (b3) {
                                            // Removal comes after detaching so keys[n6] is still
                                            // in place for the steps above.
                                            t.removeAt(n6);
                                        }
                                    }
                                    // Moves the next slot's control byte into the low byte.
                                    n3 >>= 8;
                                }
                                if (n4 != 8) {
                                    break;
                                }
                            }
                            if (i == n2) {
                                return instance;
                            }
                            ++i;
                        }
                    }
                }
                return instance;

            }
        }
    }

    /**
     * General constructor taking kind directly.
     */
    public DispatchFunction(final int limit, final int kind, final Object target, final Object data) {
        this.kind = kind;
        this.target = target;
        this.limit = limit;
        this.data = data;
    }

    /**
     * Fixes kind 2, which the default branch handles.
     */
    public DispatchFunction(final LayoutTarget target, final DispatchData data, final int limit) {
        this.kind = 2;
        this.target = target;
        this.data = data;
        this.limit = limit;
    }
}
