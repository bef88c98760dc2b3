/*
 * WildcardType value whose bounds are validated: exactly one upper bound and at most one lower
 * bound are allowed, and a lower bound requires Object as the upper bound.
 */
package unnamed;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

public final class WildcardTypeImpl implements WildcardType {
    public final Type lowerBound;
    public final Type upperBound;

    public WildcardTypeImpl(Type[] upperBounds, Type[] lowerBounds) {
        // A lower array with two elements, or an upper array of length 0 or 2, throws through
        // ThrowHelper2.
        if (lowerBounds.length > 1) {
            ThrowHelper2.throwIllegalArgument();
            throw null;
        }
        if (upperBounds.length != 1) {
            ThrowHelper2.throwIllegalArgument();
            throw null;
        }
        if (lowerBounds.length == 1) {
            // getClass makes a null bound throw NullPointerException before the primitive check
            // runs.
            lowerBounds[0].getClass();
            IdleState.checkNotPrimitive(lowerBounds[0]);
            if (upperBounds[0] != Object.class) {
                ThrowHelper2.throwIllegalArgument();
                throw null;
            }
            this.lowerBound = lowerBounds[0];
            this.upperBound = Object.class;
            return;
        }
        upperBounds[0].getClass();
        IdleState.checkNotPrimitive(upperBounds[0]);
        this.lowerBound = null;
        this.upperBound = upperBounds[0];
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof WildcardType && IdleState.typesEqual(this, (WildcardType) other);
    }

    @Override // java.lang.reflect.WildcardType
    public final Type[] getLowerBounds() {
        Type type = this.lowerBound;
        // Returns a new one-element array, or the shared IdleState.EMPTY_TYPES when there is no
        // lower bound.
        return type != null ? new Type[]{type} : IdleState.EMPTY_TYPES;
    }

    @Override // java.lang.reflect.WildcardType
    public final Type[] getUpperBounds() {
        return new Type[]{this.upperBound};
    }

    @Override
    public final int hashCode() {
        Type type = this.lowerBound;
        // Without a lower bound the left side is 1, so the hash of "? extends X" is 1 XOR (X's
        // hash + 31).
        return (type != null ? type.hashCode() + 31 : 1) ^ (this.upperBound.hashCode() + 31);
    }

    @Override
    public final String toString() {
        Type type = this.lowerBound;
        if (type != null) {
            return "? super " + IdleState.typeToString(type);
        }
        Type type2 = this.upperBound;
        if (type2 == Object.class) {
            return "?";
        }
        return "? extends " + IdleState.typeToString(type2);
    }
}
