// Stands in for androidx.core.content.res.ComplexColorCompat: a gradient shader, a color state list
// or a plain color.
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Shader;

public final class ComplexColorValue {
    public final Shader shader;
    public final ColorStateList colorStateList;
    public int color;

    public ComplexColorValue(Shader shader, ColorStateList colorStateList, int color) {
        this.shader = shader;
        this.colorStateList = colorStateList;
        this.color = color;
    }

    /** Inflates a color resource (a gradient or a color state list), as ComplexColorCompat.inflate does. */
    public static ComplexColorValue inflate(Resources resources, int resId, Resources.Theme theme) throws Exception {
        androidx.core.content.res.ComplexColorCompat compat =
                androidx.core.content.res.ComplexColorCompat.inflate(resources, resId, theme);
        // colorStateList is always null here, while ComplexColorCompat keeps an inflated state
        // list.
        return new ComplexColorValue(compat.getShader(), null, compat.getColor());
    }
}
