/*
 * Supplies one of three values for a generated descriptor, chosen by kind: kind 0 gives the child
 * serializers, kind 1 the descriptors of the type-parameter serializers, and any other kind a hash
 * code built from the serial name, the type-parameter descriptors and every element's serial name
 * and kind.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public final class DescriptorSupplier implements ActionSupplier {
    public final GeneratedDescriptor serializer;
    public final int kind;

    public DescriptorSupplier(final GeneratedDescriptor serializer, final int kind) {
        super();
        this.kind = kind;
        this.serializer = serializer;
    }

    @Override
    public final Object supply() {
        switch (this.kind) {
            case 0: {
                final TypeSerializer[] childSerializers = this.serializer.generatedSerializer.childSerializers();
                // A null array from the generated serializer is replaced by the shared empty
                // array, so this branch never returns null.
                if (childSerializers == null) {
                    return SemanticsChecks.EMPTY_SERIALIZERS;
                }
                return childSerializers;
            }
            case 1: {
                final TypeSerializer[] typeParametersSerializers = this.serializer.generatedSerializer.typeParametersSerializers();
                Collection collection = null;
                ArrayList list;
                if (typeParametersSerializers == null) {
                    list = null;
                }
                else {
                    list = new ArrayList<>(typeParametersSerializers.length);
                    for (TypeSerializer typeSerializer : typeParametersSerializers) {
                        list.add(typeSerializer.getDescriptor());
                    }
                }
                // A null and an empty list both end at EMPTY_DESCRIPTORS; e.g. two type-parameter
                // serializers give a two-element descriptor array in the same order.
                if (list != null && !list.isEmpty()) {
                    collection = list;
                }
                if (collection != null) {
                    final TypeDescriptor[] array = (TypeDescriptor[]) collection.toArray(new TypeDescriptor[0]);
                    if (array != null) {
                        return array;
                    }
                }
                return ShapeProvider.EMPTY_DESCRIPTORS;
            }
            default: {
                final TypeDescriptor[] array2 = (TypeDescriptor[])this.serializer.typeParameterDescriptors.getValue();
                int hashCode = this.serializer.serialName.hashCode();
                final int hashCode2 = Arrays.hashCode(array2);
                final GeneratedDescriptor serializer = this.serializer;
                int c2 = serializer.getElementsCount();
                // Element names are hashed in index order: c2 counts down from the element count,
                // so count - c2 runs 0, 1, ..., count - 1, and a null name counts as 0. For two
                // elements with name hashes h0 and h1, n = (31 + h0) * 31 + h1.
                int n = 1;
                while (c2 > 0) {
                    final String a = serializer.getElementDescriptor(serializer.getElementsCount() - c2).serialName();
                    int hashCode4;
                    if (a != null) {
                        hashCode4 = a.hashCode();
                    }
                    else {
                        hashCode4 = 0;
                    }
                    n = n * 31 + hashCode4;
                    --c2;
                }
                int n2 = 1;
                int n3;
                for (int c3 = serializer.getElementsCount(); c3 > 0; --c3, n2 = n3) {
                    final StateFactory b = serializer.getElementDescriptor(serializer.getElementsCount() - c3).kind();
                    int hashCode5;
                    if (b != null) {
                        hashCode5 = b.hashCode();
                    }
                    else {
                        hashCode5 = 0;
                    }
                    n3 = n2 * 31 + hashCode5;
                }
                // The four parts are folded with factor 31; with no elements n and n2 stay 1, and
                // the int is boxed because supply returns Object.
                return ((hashCode * 31 + hashCode2) * 31 + n) * 31 + n2;
            }
        }
    }
}
