/*
 * Keeps a growable list of primitive ints in an array whose first size entries are live and whose
 * rest is spare capacity. add grows the array through ensureCapacity before writing, and get, set
 * and removeAt reject indexes outside 0 to size-1.
 */
package unnamed;

import java.util.Arrays;

public final class IntList {

	public int[] content;
	public int size;

	public IntList(int initialCapacity){
		// Zero capacity reuses EmptyArrays.EMPTY_INTS instead of allocating; the first add then
		// grows it.
		this.content = initialCapacity == 0 ? EmptyArrays.EMPTY_INTS : new int[initialCapacity];
	}

	public IntList(){
		this(16);
	}

	@Override
	public final boolean equals(Object other){
		if(other instanceof IntList){
			IntList otherList = (IntList) other;
			if(otherList.size == this.size){
				int[] thisArray = this.content;
				int[] otherArray = otherList.content;
				IndexRange range = RangeUtils.until(0, this.size);
				int current = range.first;
				int last = range.last;
				// An empty range means both lists have size 0 and so are equal.
				if(current > last) {
					return true;
				}

				while(thisArray[current] == otherArray[current]){

					if(current == last){
						return true;
					}
					++current;
				}
				return false;
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		int[] array = this.content;
		int count = this.size;
		int result = 0;

		for(int index = 0; index < count; ++index) {
			int element = array[index];
			// Sums 31 times each element, so [1, 2] hashes to 31 + 62 = 93.
			result += 31 * element;
		}

		return result;
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("[");

		int[] array = this.content;
		int count = this.size;
		int index = 0;

		while(index < count) {

			int element = array[index];
			// Every element after the first is preceded by ", ", giving output like [1, 2, 3].
			switch(index){
				case -1:
					sb.append("...");
					return sb.toString();
				case 0:
					break;
				default:
					sb.append(", ");
					break;
			}
			sb.append(element);
			++index;
		}

		sb.append("]");
		return sb.toString();
	}

	public final void add(int element) {
		this.ensureCapacity(this.size + 1);
		int[] content = this.content;
		int currentSize = this.size;
		content[currentSize] = element;
		this.size = currentSize + 1;
	}

	public final void ensureCapacity(int requiredCapacity) {
		int content[] = this.content;
		if (content.length < requiredCapacity) {
			// Grows to the larger of the request and 1.5 times the length: from 16, adding a
			// seventeenth element gives 24; from an empty array 0*3/2 is 0, so the request itself
			// is used.
			this.content = Arrays.copyOf(content, Math.max(requiredCapacity, content.length * 3 / 2));
		}

	}

	public final int get(int index) {
		if (index >= 0 && index < this.size) {
			return this.content[index];
		} else {
			CoroutineStateGuard.throwIndexOutOfBounds("Index must be between 0 and size");
			return 0;
		}
	}

	public final void removeAt(int index) {
		if (index >= 0 && index < this.size) {
			int[] array = this.content;
			int removed = array[index];
			// Removing the last element needs no copy; otherwise copyRange moves the later
			// elements within the same array before size shrinks.
			if (index != this.size - 1) {
				ArrayUtils.copyRange(index, index + 1, this.size, array, array);
			}

			--this.size;
		} else {
			CoroutineStateGuard.throwIndexOutOfBounds("Index must be between 0 and size");
		}
	}

	public final void set(int index, int element) {
		if (index >= 0 && index < this.size) {
			int[] array = this.content;
			int oldValue = array[index];
			array[index] = element;
		} else {
			CoroutineStateGuard.throwIndexOutOfBounds("Index must be between 0 and size");
		}
	}
}
