/*
 * Provides a single instance of the member-less `MarkerAnnotation`, following the `Annotation`
 * contract for equality, hashing and text form.
 */
package unnamed;

import java.lang.annotation.Annotation;

/**
 * Instance of the member-less {@link MarkerAnnotation} annotation.
 */
public final class EmptyMarkerAnnotation implements MarkerAnnotation {
    public static final EmptyMarkerAnnotation INSTANCE = new EmptyMarkerAnnotation();

    @Override
    public Class<? extends Annotation> annotationType() {
        return MarkerAnnotation.class;
    }

    @Override
    public boolean equals(Object obj) {
        // Any `MarkerAnnotation` is equal to this one, because the type has no members to compare.
        return obj instanceof MarkerAnnotation;
    }

    @Override
    public int hashCode() {
        // An annotation with no members hashes to 0 under the `Annotation` contract.
        return 0;
    }

    @Override
    public String toString() {
        return "@" + MarkerAnnotation.class.getName() + "()";
    }
}
