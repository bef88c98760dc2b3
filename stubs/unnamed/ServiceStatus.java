// Stands in for androidx.collection.MutableObjectList: the list a SemanticsMap entry holds once a
// key has several values.
package unnamed;

public final class ServiceStatus extends java.util.ArrayList<Object> {
}
