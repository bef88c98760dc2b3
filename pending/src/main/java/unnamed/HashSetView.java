/*
 * Adapts a ServiceStatus to java.util.Set: queries read the set through source, changes go through
 * target, and bulk changes report whether the size moved. retainAll walks the set's slot metadata
 * directly and removes by index any element the given collection lacks. Equality, hashing,
 * emptiness, size and text defer to the wrapped set, and iteration runs through a FlowSink over
 * this view.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class HashSetView implements MutableSetMarker, Set, MutableCollectionMarker{
	
	/**
	 * The constructor stores the same ServiceStatus in both fields, so writes through target are
	 * seen at once by reads through source.
	 */
	public final ServiceStatus source;
	public final ServiceStatus target;
	
	public HashSetView(ServiceStatus set) {
		this.source = set;
		this.target = set;
	}

	@Override
	public boolean add(Object element) {
		return target.add(element);
	}

	@Override
	public boolean addAll(Collection collection) {
		Iterable elements = (Iterable)collection;
		ServiceStatus set = target;
		int oldSize = set.size;
		for (Object element : elements) {
			set.addElement(element);
		}
		// A change is reported by comparing sizes, so adding only elements already present returns
		// false.
		return oldSize != set.size;
	}

	@Override
	public void clear() {
		target.clear();
	}

	@Override
	public boolean contains(Object element) {
		return source.contains(element);
	}

	@Override
	public boolean containsAll(Collection collection) {
		Iterable elements = (Iterable)collection;
		Iterator iterator = elements.iterator();

		// An empty collection is contained trivially; the first missing element ends the scan with
		// false.
		do {
			if (!iterator.hasNext()) {
				return true;
			}

			Object element = iterator.next();
			if(!source.contains(element)){
				break;
			}
		} while(true);

		return false;
	}

	@Override
	public final boolean equals(Object other) {
		if(this != other) {
			return other == null || !HashSetView.class.equals(other.getClass()) ? false : ((HashSetView) other).source.equals(source);
		}
		
		return true;
	}
	
	@Override
	public final int hashCode() {
		return source.hashCode();
	}

	@Override
	public final boolean isEmpty() {
		return source.isEmpty();
	}

	@Override
	public Iterator iterator() {
		return new FlowSink(this);
	}

	@Override
	public boolean remove(Object element) {
		return target.remove(element);
	}

	@Override
	public boolean removeAll(Collection collection) {
		Iterable elements = (Iterable)collection;
		ServiceStatus set = target;
		int oldSize = set.size;
		for (Object element : elements) {
			set.removeElement(element);
		}
		return oldSize != set.size;
	}

	@Override
	public boolean retainAll(Collection collection) {
		ServiceStatus set = target;
		Object[] elements = set.elements;
		int oldSize = set.size;
		long[] metadata = set.metadata;
		// Each long of metadata holds eight one-byte slot states; with fewer than two longs there
		// is nothing to scan.
		int lastGroup = metadata.length - 2;
		if (lastGroup >= 0) {
			int group = 0;

			while(true) {
				long slots = metadata[group];
				if ((~slots << 7 & slots & -9187201950435737472L) != -9187201950435737472L) {
					// Eight slots per group except the last: for group 0 with lastGroup 2, ~(0-2)
					// is 1 and shifting by 31 gives 0, so 8; when group equals lastGroup, ~0 is
					// -1, giving 1 and so 7.
					int slotCount = 8 - (~(group - lastGroup) >>> 31);

					for(int slot = 0; slot < slotCount; ++slot) {
						// A state byte below 128 marks an occupied slot whose element sits at
						// index group*8+slot.
						if ((slots & 255L) < 128L) {
							int index = (group << 3) + slot;
							Object element = elements[index];
							if (!CollectionUtils.contains((Iterable) collection, element)) {
								set.removeElementAt(index);
							}
						}

						slots >>= 8;
					}

					if (slotCount != 8) {
						break;
					}
				}

				if (group == lastGroup) {
					break;
				}

				++group;
			}
		}

		return oldSize != set.size;
	}

	@Override
	public final int size() {
		return source.size;
	}

	@Override
	public Object[] toArray(Object[] array) {
		return ImageProvider.collectionToTypedArray(this, array);
	}

	@Override
	public final String toString() {
		return source.toString();
	}

	@Override
	public Object[] toArray() {
		return ImageProvider.collectionToArray(this);
	}
}
