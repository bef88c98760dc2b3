/*
 * Iterable whose mode picks its iterator. Mode 0 walks a file tree bottom-up, while mode 3 drains
 * another TreeIterable and returns its items sorted by a comparator.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class TreeIterable implements ItemSequence {
    public final int mode;
    public final Object source;
    public final Object order;

    public TreeIterable(File file) {
        this.mode = 0;
        this.source = file;
        // The File constructor always uses mode 0 with bottom-up walk order.
        this.order = WalkDirection.BOTTOM_UP;
    }

    @Override // unnamed.ItemSequence
    public final Iterator iterator() {
        int mode = this.mode;
        Object order = this.order;
        Object source = this.source;
        switch (mode) {
            case 0:
                return new FileTreeIterator(this);
            case 1:
                return new FileTreeIterator(this, (byte) 0);
            case 2:
                return new FlowSink(this);
            case 3:
                // Mode 3 reads every item into a list before returning, so the whole source is
                // held in memory and sorted again on each iterator call.
                TreeIterable inner = (TreeIterable) source;
                ArrayList arrayList = new ArrayList();
                FileTreeIterator treeIterator = new FileTreeIterator(inner, (byte) 0);
                while (treeIterator.hasNext()) {
                    arrayList.add(treeIterator.next());
                }
                ListUtils.sortWith(arrayList, (ItemComparator) order);
                return arrayList.iterator();
            default:
                return new SequenceIterator(this);
        }
    }

    public TreeIterable(Object source, int mode, Object order) {
        this.mode = mode;
        this.source = source;
        this.order = order;
    }
}
