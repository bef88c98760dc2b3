// Stands in for Compose UI's Density: called members only.
package unnamed;

public interface DensityProvider {
    float getDensity();

    float getFontScale();
}
