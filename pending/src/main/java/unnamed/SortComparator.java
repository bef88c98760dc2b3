/*
 * Comparator whose ordering is picked by the type fixed at construction, with compare switching on
 * it once per call. Some types compare app objects by rank, order, index, depth, key or span
 * width. Others compare files or byte arrays, and the rest delegate to helpers from Apache Commons
 * Compress.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

import org.apache.commons.compress.archivers.dump.DumpArchiveEntry;
import org.apache.commons.compress.archivers.dump.DumpArchiveInputStream;
import org.apache.commons.compress.harmony.pack200.ClassBands;
import org.apache.commons.compress.harmony.pack200.PackingUtils;
import org.apache.commons.compress.harmony.unpack200.IcBands;
import org.apache.commons.compress.harmony.unpack200.bytecode.ClassConstantPool;

public final class SortComparator implements Comparator {
   public final int type;

   public SortComparator(int type) {
      this.type = type;
   }

   @Override
   public final int compare(Object first, Object second) {
      int result = 0;
      switch(this.type) {
      case 0:
         RankedEntry firstEntry = (RankedEntry)first;
         // The arguments are swapped, so higher ranks sort first.
         return Utils.compare(((RankedEntry)second).rank, firstEntry.rank);
      case 1:
         return ClassBands.b(first, second);
      case 2:
         return ClassConstantPool.b(first, second);
      case 3:
         return ClassConstantPool.c(first, second);
      case 4:
         return ClassConstantPool.a(first, second);
      case 5:
         File modifiedFile = (File)first;
         // Puts the newest file first, by lastModified.
         return Long.compare(((File)second).lastModified(), modifiedFile.lastModified());
      case 6:
         File namedFile = (File)first;
         // Sorts names in reverse alphabetical order.
         return ((File)second).getName().compareTo(namedFile.getName());
      case 7:
         File prefixFile = (File)first;
         File otherPrefixFile = (File)second;
         String name = prefixFile.getName();
         int length = FileNaming.prefixLength;
         // Compares only the first prefixLength characters, and a name shorter than that makes
         // substring throw.
         return name.substring(0, length).compareTo(otherPrefixFile.getName().substring(0, length));
      case 8:
         return DumpArchiveInputStream.b((DumpArchiveEntry)first, (DumpArchiveEntry)second);
      case 9:
         byte[] bytes = (byte[])first;
         byte[] otherBytes = (byte[])second;
         // Example: {1, -1} against {1, 2} returns -1 - 2 = -3. Arrays of unequal length are
         // ordered by length alone, shorter first, without looking at their content.
         if (bytes.length == otherBytes.length) {
            for (int i = 0; i < bytes.length; ++i) {
               byte value = bytes[i];
               byte otherValue = otherBytes[i];
               if (value != otherValue) {
                  return value - otherValue;
               }
            }

            return result;
         }

         result = bytes.length - otherBytes.length;
         return result;
      case 10:
         OrderedItem item = (OrderedItem)first;
         OrderedItem otherItem = (OrderedItem)second;
         return Utils.compare(item.order, otherItem.order);
      case 11:
         return IcBands.a(first, second);
      case 12:
         IntSpan span = (IntRange)first;
         IntSpan otherSpan = (IntRange)second;
         // Orders by span width, last minus first, with the narrowest first.
         return span.last - span.first - (otherSpan.last - otherSpan.first);
      case 13:
         SortableNode node = (SortableNode)first;
         SortableNode otherNode = (SortableNode)second;
         float depth = node.delegate.state.depth;
         float otherDepth = otherNode.delegate.state.depth;
         // Lower depth comes first, and equal depths fall back to getOrder.
         return depth == otherDepth ? Utils.compare(node.getOrder(), otherNode.getOrder()) : Float.compare(depth, otherDepth);
      case 14:
         IndexedItem indexed = (IndexedItem)first;
         IndexedItem otherIndexed = (IndexedItem)second;
         return Utils.compare(indexed.getIndex(), otherIndexed.getIndex());
      case 15:
         return PackingUtils.a(first, second);
      default:
         Keyed keyed = (Keyed)first;
         Keyed otherKeyed = (Keyed)second;
         // Casts both Keyed values to KeyedEntry and compares their keys in natural order.
         return ((KeyedEntry)keyed).key.compareTo(((KeyedEntry)otherKeyed).key);
      }
   }
}
