// Stands in for androidx.core.content.res.ColorStateListInflaterCompat: called members only.
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.TypedValue;

import org.xmlpull.v1.XmlPullParser;

public final class ColorListInflater {
    public static final ThreadLocal<TypedValue> TEMP_VALUE = new ThreadLocal<>();

    private ColorListInflater() {
    }

    public static ColorStateList inflate(Resources resources, XmlPullParser parser, Resources.Theme theme) throws Exception {
        return androidx.core.content.res.ColorStateListInflaterCompat.createFromXml(resources, parser, theme);
    }
}
