/*
 * Orders semantics nodes for traversal. collectItems walks the tree keeping nodes its predicates
 * accept and hands each expanded node's children to groupRows, storing the result under the node's
 * group key; groupRows groups overlapping nodes into rows, sorts them by layout direction and then
 * splices each stored group back in at its owner. The two functions recurse through each other and
 * share the map being filled.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public abstract class ItemRowGrouper {
    public static final Comparator[] rowComparators;

    public static final ItemComparators defaultComparator;

    public static final void collectItems(SemanticsNode items, ArrayList result, EditableText firstVisibleItemIndex, EditableText lastVisibleItemIndex, IntKeyMap rows) {
        SemanticsConfig config;
        config = items.configuration;

        RowSemantics rowSemantics = SemanticsProperties.EXPANDED;

        Boolean expanded = (Boolean) config.props.get(rowSemantics);
        if (expanded == null) {
            expanded = Boolean.FALSE;
        }

        // A node is kept only if firstVisibleItemIndex accepts it and it is either expanded or
        // accepted by lastVisibleItemIndex.
        if ((expanded || (Boolean) lastVisibleItemIndex.invoke(items)) && (Boolean) firstVisibleItemIndex.invoke(items)) {
            result.add(items);
        }

        // An expanded node's subtree is not flattened here; its ordered children go into rows
        // under its group key and the recursion stops, so groupRows later splices them back in.
        if (expanded) {
            rows.put(items.groupKey, groupRows(items, firstVisibleItemIndex, lastVisibleItemIndex, SemanticsNode.childrenOf(7, items)));
            return;
        }

        List children = SemanticsNode.childrenOf(7, items);
        int childCount = children.size();
        for (int i = 0; i < childCount; i++) {
            collectItems((SemanticsNode) children.get(i), result, firstVisibleItemIndex, lastVisibleItemIndex, rows);
        }

    }

    public static final ArrayList groupRows(SemanticsNode firstVisibleItemIndex, EditableText lastVisibleItemIndex, EditableText rows, List items) {
        IntKeyMap emptyMap = GroupMaps.EMPTY;
        IntKeyMap result = new IntKeyMap();
        ArrayList acc = new ArrayList();
        int itemCount = items.size();
        for (int i = 0; i < itemCount; i++) {
            // Argument positions shift on each hop: the predicate in rows here is the one
            // collectItems receives as lastVisibleItemIndex, which the splice loop below applies.
            collectItems((SemanticsNode) items.get(i), acc, lastVisibleItemIndex, rows, result);
        }

        boolean isRtl = firstVisibleItemIndex.owner.layoutDirection == LayoutDirection.Rtl;

        // Group items whose vertical extents overlap into one row
        ArrayList rowsX = new ArrayList(acc.size() / 2);
        int lastIndex = acc.size() - 1;
        if (lastIndex >= 0) {
            int i = 0;
            while (true) {
                SemanticsNode item = (SemanticsNode) acc.get(i);
                placed:
                {
                    // The first node always opens a new row.
                    if (i != 0) {
                        float newStartPos = item.bounds().top;
                        float newEndPos = item.bounds().bottom;
                        boolean itemIsEmpty = newStartPos >= newEndPos;
                        int lastRowIndex = rowsX.size() - 1;
                        if (lastRowIndex >= 0) {
                            int rowIndex = 0;
                            while (true) {
                                Bounds rowBounds = (Bounds) ((Pair2) rowsX.get(rowIndex)).first;
                                float rowTop = rowBounds.top;
                                float rowBottom = rowBounds.bottom;
                                // Overlap must be strict and both intervals non-empty: row 0..10
                                // with node 5..20 joins it, node 10..20 does not, and a node with
                                // top >= bottom always opens its own row.
                                if (!itemIsEmpty && !(rowTop >= rowBottom) && Math.max(newStartPos, rowTop) < Math.min(newEndPos, rowBottom)) {
                                    // The row's vertical range shrinks to the intersection, so row
                                    // 0..10 becomes 5..10 after taking node 5..20 and later nodes
                                    // must overlap that narrower band; left is floored at 0 and
                                    // right is kept.
                                    Bounds merged = new Bounds(Math.max(rowBounds.left, 0.0F), Math.max(rowBounds.top, newStartPos),
                                            Math.min(rowBounds.right, Float.POSITIVE_INFINITY), Math.min(rowBottom, newEndPos));
                                    rowsX.set(rowIndex, new Pair2(merged, ((Pair2) rowsX.get(rowIndex)).second));
                                    ((List) ((Pair2) rowsX.get(rowIndex)).second).add(item);
                                    break placed;
                                }
                                if (rowIndex == lastRowIndex) {
                                    break;
                                }
                                rowIndex++;
                            }
                        }
                    }
                    Bounds itemBounds = item.bounds();
                    rowsX.add(new Pair2(itemBounds, CollectionUtils2.listOf(new SemanticsNode[]{item})));
                }

                if (i == lastIndex) {
                    break;
                }

                ++i;
            }
        }

        ListSorting.sortWith(rowsX, Ordering.BY_ROW);
        ArrayList sortedList = new ArrayList();
        // Index 0, built from Ordering.START, sorts rows in right-to-left layouts; index 1, built
        // from END, sorts them in the rest.
        Comparator comparator = ItemRowGrouper.rowComparators[isRtl ? 0 : 1];
        int rowCount = rowsX.size();
        for (int i = 0; i < rowCount; i++) {
            Pair2 row = (Pair2) rowsX.get(i);
            ListSorting.sortWith((List) row.second, comparator);
            sortedList.addAll((Collection) row.second);
        }

        ListSorting.sortWith(sortedList, new KeyComparator(4, ItemRowGrouper.defaultComparator));

        int index = 0;
        // The bound is re-read each pass because the list grows and shrinks. For [A, B, C] with
        // B's group [x, y]: if rows accepts B the result is [A, B, x, y, C], otherwise [A, x, y,
        // C]; index then skips the inserted nodes so they are not expanded again.
        while (index <= sortedList.size() - 1) {
            List data = (List) result.get(((SemanticsNode) sortedList.get(index)).groupKey);
            if (data != null) {
                if (!(Boolean) rows.invoke(sortedList.get(index))) {
                    sortedList.remove(index);
                } else {
                    ++index;
                }

                sortedList.addAll(index, (Collection) data);
                index += data.size();
                continue;
            }
            ++index;
        }

        return sortedList;
    }

    static {
        Comparator[] comparators = new Comparator[2];

        for (int i = 0; i < 2; ++i) {
            Ordering direction = i == 0 ? Ordering.START : Ordering.END;
            RowComparator base = new RowComparator(direction);
            RowComparator comparator = new RowComparator(3, base);
            comparators[i] = comparator;
        }

        rowComparators = comparators;
        defaultComparator = ItemComparators.DEFAULT;
    }
}
