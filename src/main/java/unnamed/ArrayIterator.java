package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An iterator over an array that does not support removal.
 */
public final class ArrayIterator<T> implements Iterator<T> {
  /** The backing array. */
  public final T[] elements;

  /** Next read index. */
  public int index = 0;

  /**
   * Creates an iterator over the given array.
   *
   * @param elements the backing array
   */
  public ArrayIterator(T[] elements) {
    this.elements = elements;
  }

  @Override
  public boolean hasNext() {
    return index < elements.length;
  }

  @Override
  public T next() {
    if (index == elements.length) {
      throw new NoSuchElementException("Out of elements: " + index);
    }
    return elements[index++];
  }

  @Override
  public void remove() {
    throw new UnsupportedOperationException("Cannot remove element from an Array.");
  }
}
