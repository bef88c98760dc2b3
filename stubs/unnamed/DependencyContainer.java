// Stand-in for Firebase components' ComponentContainer: looks up a dependency by its qualified type.
package unnamed;

public interface DependencyContainer {
    Object get(TypeKey key);
}
