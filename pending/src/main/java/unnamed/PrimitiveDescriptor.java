/*
 * Describes a primitive serial type by its name and kind only. It reports zero elements, is never
 * nullable and has no annotations. Both element accessors throw IllegalStateException, so callers
 * must check getElementsCount before asking for an element. Equality requires both the name and
 * the kind to match, and hashCode combines those same two fields.
 */
package unnamed;

import java.util.List;

public final class PrimitiveDescriptor implements TypeDescriptor {

    public final String name;
    public final PrimitiveTypeKind kind;

    public PrimitiveDescriptor(String serialName, PrimitiveTypeKind primitiveKind) {
        this.name = serialName;
        this.kind = primitiveKind;
    }

    @Override
    public final String getSerialName() {
        return this.name;
    }

    @Override
    public final StateFactory getKind() {
        // For this return to compile, PrimitiveTypeKind must be assignable to StateFactory.
        return this.kind;
    }

    @Override
    public final int getElementsCount() {
        return 0;
    }

    @Override
    public final String getElementName(int i) {
        // This throws for every index, including 0, with a message such as "Primitive descriptor X
        // does not have elements".
        throw new IllegalStateException(BuilderText.appendAndBuild(new StringBuilder("Primitive descriptor "), this.name, " does not have elements"));
    }

    @Override
    public final boolean isNullable() {
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PrimitiveDescriptor) {
                PrimitiveDescriptor primitiveDescriptor = (PrimitiveDescriptor) obj;
                if (this.name.equals(primitiveDescriptor.name)) {
                    if (this.kind.equals(primitiveDescriptor.kind)) {
                        return true;
                    }
                    return false;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final TypeDescriptor getElementDescriptor(int i) {
        throw new IllegalStateException(BuilderText.appendAndBuild(new StringBuilder("Primitive descriptor "), this.name, " does not have elements"));
    }

    @Override
    public final List getAnnotations() {
        return EmptyValue.INSTANCE;
    }

    @Override
    public final int hashCode() {
        // The kind is weighted by 31 before the name's hash is added. These are the same two
        // fields that equals compares.
        return (this.kind.hashCode() * 31) + this.name.hashCode();
    }

    @Override
    public final String toString() {
        // Only the name is shown, as in PrimitiveDescriptor(X); the kind does not appear.
        return BuilderChars.appendWithChar(new StringBuilder("PrimitiveDescriptor("), this.name, ')');
    }
}
