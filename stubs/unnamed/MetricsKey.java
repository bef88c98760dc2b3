// Stands in for Compose UI's Density value class (DensityImpl): density and font scale.
package unnamed;

public final class MetricsKey implements DensityProvider {
    public final float density;
    public final float fontScale;

    public MetricsKey(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    @Override
    public float getDensity() {
        return this.density;
    }

    @Override
    public float getFontScale() {
        return this.fontScale;
    }
}
