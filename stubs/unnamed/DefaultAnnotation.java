// Stand-in for Firebase components' Qualified.Unqualified: the qualifier of a plain (unqualified) type.
package unnamed;

public @interface DefaultAnnotation {
}
