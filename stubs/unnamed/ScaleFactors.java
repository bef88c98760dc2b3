// Stand-in for Compose UI's ScaleFactor companion (its static marker field is read, not used).
package unnamed;

public final class ScaleFactors {
    public static int marker;

    private ScaleFactors() {
    }
}
