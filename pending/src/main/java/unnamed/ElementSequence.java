/*
 * Encodes a sequence of elements, with `kind` choosing between two paths. Kind 0 simplifies each
 * element and writes it to the canonical stream. Other kinds compact each element and pass it to
 * the plain stream. The content size is computed once into `cachedSize` and reused by both
 * `writeTo` and `computeSize`. The bit-string, octet-string and set views flatten or wrap the same
 * elements.
 */
package unnamed;

import java.io.IOException;

public final class ElementSequence
  extends SequenceBase
{
  public final int kind;
  /**
   * A negative value means the content size has not been computed yet.
   */
  public int cachedSize = -1;
  
  public ElementSequence(int i)
  {
    super();
    kind = i;
    if (kind != 1) {
      cachedSize = -1;
    }
  }
  
  public ElementSequence(EncodedPrimitive primitive, int i)
  {
    super(primitive);
    kind = i;
  }
  
  public ElementSequence(ElementVector vector, int i)
  {
    super(vector);
    kind = i;
  }
  
  /**
   * Only kinds other than 1 validate the array: a null array or any null entry is reported and
   * then fails with the NullPointerException raised by `throw null`. The array is then replaced by
   * a cloned copy.
   */
  public ElementSequence(Encodable[] elements, int i)
  {
    super(elements);
    kind = i;
    if (kind != 1)
    {
      if (elements == null)
      {
        Logger2.reportArgument("'elements' cannot be null, or contain null");
        throw null;
      }
      for (Encodable element : elements)
      {
        if (element == null)
        {
          Logger2.reportArgument("'elements' cannot be null, or contain null");
          throw null;
        }
      }
      this.elements = ElementVector.cloneElements(elements);
      cachedSize = -1;
    }
  }
  
  public ElementSequence(boolean flag, Encodable[] elements)
  {
    super(elements);
    kind = 0;
  }
  
  /**
   * Both branches flatten the constructed bit strings. Kind 0 yields the canonical form and all
   * other kinds yield the plain form.
   */
  @Override
  public final BitStringBase createIterator()
  {
    switch (kind)
    {
    case 0: 
      return new CanonicalBitString(BitStringUtil.flatten(constructedBitStrings()), false);
    default: 
      return new PlainBitString(BitStringUtil.flatten(constructedBitStrings()), false);
    }
  }
  
  @Override
  public final OctetStringBase createDecoder()
  {
    switch (kind)
    {
    case 0: 
      return new OctetStringValue(OctetStringUtil.flatten(constructedOctetStrings()));
    default: 
      return new OctetStringValue(OctetStringUtil.flatten(constructedOctetStrings()));
    }
  }
  
  @Override
  public final SetBase createWriter()
  {
    switch (kind)
    {
    case 0: 
      return new SetValue(1, false, elements);
    default: 
      return new SetValue(1, false, elements);
    }
  }
  
  /**
   * Sums each simplified element's tagged encoded size. This shares `cachedSize` with
   * `computeSizeReverse`, so whichever runs first fills the cache.
   */
  public int computeSizeForward()
  {
    if (cachedSize < 0)
    {
      int length = elements.length;
      int size = 0;
      for (int j = 0; j < length; j++) {
        size += elements[j].toPrimitive().simplify().computeSize(true);
      }
      cachedSize = size;
    }
    return cachedSize;
  }
  
  /**
   * Works like `computeSizeForward` but uses compacted elements.
   */
  public int computeSizeReverse()
  {
    if (cachedSize < 0)
    {
      int length = elements.length;
      int size = 0;
      for (int j = 0; j < length; j++) {
        size += elements[j].toPrimitive().asCompact().computeSize(true);
      }
      cachedSize = size;
    }
    return cachedSize;
  }
  
  @Override
  public final void writeTo(ReceivedCallback out, boolean withTag)
    throws IOException
  {
    int kind = this.kind;
    int i = 0;
    switch (kind)
    {
    case 0: 
    {
      out.writeTag(48, withTag);
      CanonicalStream canonicalOut = out.canonicalStream();
      int length = elements.length;
      // For up to 16 elements with no cached size, each element is converted once into a temporary
      // array, used for both sizing and writing. Larger sequences, or ones already sized, convert
      // every element again while writing.
      if ((cachedSize < 0) && (length <= 16))
      {
        EncodedPrimitive[] primitives = new EncodedPrimitive[length];
        int size = 0;
        for (int k = 0; k < length; k++) {
          size += (primitives[k] = elements[k].toPrimitive().simplify()).computeSize(true);
        }
        cachedSize = size;
        out.writeLength(size);
        for (; i < length; i++) {
          primitives[i].writeTo(canonicalOut, true);
        }
      }
      else
      {
        // The length must be written before the contents, so the size is computed or read from the
        // cache first.
        out.writeLength(computeSizeForward());
        for (; i < length; i++) {
          elements[i].toPrimitive().simplify().writeTo(canonicalOut, true);
        }
      }
      return;
    }
    default: 
    {
      out.writeTag(48, withTag);
      PlainStream plainOut = out.plainStream();
      int length = elements.length;
      if ((cachedSize < 0) && (length <= 16))
      {
        EncodedPrimitive[] primitives = new EncodedPrimitive[length];
        int size = 0;
        for (int k = 0; k < length; k++) {
          size += (primitives[k] = elements[k].toPrimitive().asCompact()).computeSize(true);
        }
        cachedSize = size;
        out.writeLength(size);
        for (; i < length; i++) {
          plainOut.visitOne(primitives[i]);
        }
      }
      else
      {
        // In this branch the raw primitive is passed to the plain stream, not its compacted form
        // used for sizing.
        out.writeLength(computeSizeReverse());
        for (; i < length; i++) {
          plainOut.visitOne(elements[i].toPrimitive());
        }
      }
      return;
    }
    }
  }
  
  @Override
  public final int computeSize(boolean withTag)
  {
    switch (kind)
    {
    case 0: 
      // `encodedLength` adds the tag and length overhead to the content size when `withTag` is
      // set.
      return ReceivedCallback.encodedLength(computeSizeForward(), withTag);
    default: 
      return ReceivedCallback.encodedLength(computeSizeReverse(), withTag);
    }
  }
  
  @Override
  public final EncodedPrimitive asCompact()
  {
    int i = kind;
    return this;
  }
  
  /**
   * Kind 0 is already in simplified form and returns itself. Other kinds defer to the base class.
   */
  @Override
  public EncodedPrimitive simplify()
  {
    EncodedPrimitive result = this;
    switch (kind)
    {
    case 0: 
      break;
    default: 
      result = super.simplify();
      break;
    }
    return result;
  }
}
