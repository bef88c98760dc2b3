/*
 * Stores distinct objects in an open-addressed table whose length is expected to be a power of two
 * matching mask, probing linearly from a hashed slot. add stores a value only when no equal one is
 * present, and doubles the table once size reaches threshold. shiftBack deletes an entry by
 * pulling later entries of its probe run back into the gap. The class has no constructor, so
 * table, mask and threshold must be set before the first add.
 */
package unnamed;

public final class ObjectSet {
	public Object[] table;
	public int size;

	public int mask;
	public int threshold;

	/**
	 * Multiplies hashCode by a constant and folds the high 16 bits into the low ones before
	 * masking, so keys that differ only in their high bits still spread across slots.
	 */
	private static int hashIndex(final Object obj, final int mask) {
		int hashCode = obj.hashCode();
		hashCode *= 0x9E3779B9;
		hashCode ^= hashCode >>> 16;
		return hashCode & mask;
	}

	private int probeInsert(int index, final Object value) {
		final int mask = this.mask;

		while (true) {
			final Object oldValue = table[index];

			if (oldValue == null || oldValue.equals(value)) {
				return index;
			}

			index = (index + 1) & mask;
		}
	}

	// Returns the next slot after the hole whose entry may move into it, or -1 when the run ends.
	private int probePrevious(final int hole, final int mask, final Object[] table) {
		int next = hole;

		while (true) {
			next = (next + 1) & mask;
			final Object value = table[next];

			if (value == null) {
				return -1;
			}

			final int ideal = hashIndex(value, mask);

			// A wrapped run, where next is below hole, needs the cyclic test. For example, with
			// mask 7, hole 6 and next 1, an entry whose ideal slot is 7 or 0 stays where it is,
			// while one whose ideal slot is 5 moves into the hole.
			if (hole <= next) {
				if (hole < ideal && ideal <= next) {
					continue;
				}
			} else {
				if (hole < ideal || ideal <= next) {
					continue;
				}
			}

			return next;
		}
	}

	public void shiftBack(int hole, final int mask, final Object[] table) {
		this.size -= 1;

		while (true) {
			final int temp = probePrevious(hole, mask, table);

			if (temp == -1) {
				table[hole] = null;
				return;
			}

			table[hole] = table[temp];
			hole = temp;
		}
	}

	public void add(final Disposable value) {
		final Object[] localTable = table;
		int index = probeInsert(hashIndex(value, mask), value);
		Object oldValue = localTable[index];

		if (oldValue != null) {
			return;
		}

		localTable[index] = value;

		// Growth example: 16 slots with threshold 12 double on the 12th entry to 32 slots, mask 31
		// and threshold 24.
		if (++size >= threshold) {
			final Object[] oldTable = table;
			int minCap = oldTable.length;
			int curCap = minCap << 1;
			int curMask = curCap - 1;
			final Object[] newTable = new Object[curCap];

			// Walks the old table downward from its end, skipping nulls, until all size entries
			// are reinserted.
			for (int i = size; i-- > 0; ) {
				do {
					oldValue = oldTable[--minCap];
				} while (oldValue == null);

				int iv = hashIndex(oldValue, curMask);

				while (newTable[iv] != null) {
					iv = (iv + 1) & curMask;
				}

				newTable[iv] = oldValue;
			}

			mask = curMask;
			threshold = (int) (curCap * 0.75f);
			table = newTable;
		}
	}

	public void addLast(final Element value) {
		final Object[] table = this.table;
		table[size] = value;
		size = (size + 1) & threshold;
		final int mask = this.mask;

		if (size == mask) {
			final int minCapacity = table.length;
			final int oldMask = minCapacity - mask;
			final int capacity = minCapacity << 1;

			if (capacity < 0) {
				Errors.fail("Max array capacity exceeded");
				return;
			}

			final Object[] tempTable = new Object[capacity];
			ArrayUtils.copy(0, mask, table, minCapacity, tempTable);
			ArrayUtils.copy(oldMask, 0, this.table, this.mask, tempTable);
			this.table = tempTable;
			this.mask = 0;
			size = minCapacity;
			this.threshold = capacity - 1;
		}
	}
}
