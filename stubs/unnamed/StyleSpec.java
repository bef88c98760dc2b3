// Stands in for Compose UI's TextStyle, as far as the text layout cache compares it: font size (sp,
// NaN when unspecified) and text direction (null until resolved against a layout direction).
package unnamed;

import java.util.Objects;

public final class StyleSpec {
    public final float fontSize;
    public final DirectionMode textDirection;

    public StyleSpec(float fontSize, DirectionMode textDirection) {
        this.fontSize = fontSize;
        this.textDirection = textDirection;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof StyleSpec)) {
            return false;
        }
        StyleSpec that = (StyleSpec) other;
        return Float.compare(this.fontSize, that.fontSize) == 0 && this.textDirection == that.textDirection;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.fontSize, this.textDirection);
    }
}
