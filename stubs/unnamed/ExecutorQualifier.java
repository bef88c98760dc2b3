// Stand-in for a Firebase components executor qualifier annotation (such as @Background).
package unnamed;

public @interface ExecutorQualifier {
}
