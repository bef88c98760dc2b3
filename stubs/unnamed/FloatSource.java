// Stand-in for a Compose functional interface that produces a float on demand (a float lambda).
package unnamed;

public interface FloatSource {
    float floatValue();
}
