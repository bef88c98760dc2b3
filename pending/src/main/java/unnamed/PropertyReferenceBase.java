/*
 * Base for property references: equality and hashing go by owner, name and signature, and equality
 * also compares receivers. When the top-level flag is set, the reference acts as its own reflected
 * form; otherwise getReflected computes that form once and caches it in the reflected field.
 * Comparing with another Permission delegates to that object's equals against the reflected form.
 */
package unnamed;

public abstract class PropertyReferenceBase extends ReflectionBase implements Permission {
    public final boolean isTopLevel;

    public PropertyReferenceBase(Object obj, Class cls, String str, String str2, int i) {
        // Bit 0 of the flags goes to the superclass and bit 1 sets isTopLevel; for example, flags
        // 3 sets both.
        super(obj, cls, str, str2, (i & 1) == 1);
        this.isTopLevel = (i & 2) == 2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof PropertyReferenceBase) {
                ReflectionBase other = (PropertyReferenceBase) obj;
                return getOwner().equals(other.getOwner()) && this.name.equals(other.name) && this.signature.equals(other.signature) && FlowUtils.areEqual(this.receiver, other.receiver);
            }
            if (obj instanceof Permission) {
                return obj.equals(getReflected());
            }
            return false;
        }
        return true;
    }

    public final ReflectedProperty getReflected() {
        if (this.isTopLevel) {
            return this;
        }
        ReflectedProperty reflectedProperty = this.reflected;
        if (reflectedProperty == null) {
            reflectedProperty = computeReflected();
            this.reflected = reflectedProperty;
        }
        return reflectedProperty;
    }

    @Override
    public final int hashCode() {
        return this.signature.hashCode() + PersistenceHelper.combine(getOwner().hashCode() * 31, 31, this.name);
    }

    @Override
    public final String toString() {
        ReflectedProperty reflected = getReflected();
        if (reflected != this) {
            return reflected.toString();
        }
        return Exceptions.appendName(new StringBuilder("property "), this.name, " (Kotlin reflection is not available)");
    }
}
