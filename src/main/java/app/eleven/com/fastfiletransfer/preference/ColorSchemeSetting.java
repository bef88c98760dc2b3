/*
 * Nine color themes, each pairing an integer code with a light and a dark palette. Companion.find
 * turns a stored code back into its theme by scanning getEntries in declaration order, and any
 * code with no match falls back to DEFAULT.
 */
package app.eleven.com.fastfiletransfer.preference;

import java.util.Iterator;

import unnamed.BlackSchemeColors;
import unnamed.ColorPalette;
import unnamed.CoroutineUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DefaultSchemeColors;
import kotlin.enums.EnumEntries;
import unnamed.GraySchemeColors;
import unnamed.GreenSchemeColors;
import unnamed.OrangeSchemeColors;
import unnamed.PinkSchemeColors;
import unnamed.PurpleSchemeColors;
import unnamed.RedSchemeColors;
import unnamed.YellowSchemeColors;

public enum ColorSchemeSetting {
    /**
     * Codes run 0 to 8, one per constant; find returns the first constant carrying a code, so a
     * duplicate code would hide the later constant.
     */
    DEFAULT(0, DefaultSchemeColors.light, DefaultSchemeColors.dark),
    PURPLE(1, PurpleSchemeColors.light, PurpleSchemeColors.dark),
    PINK(2, PinkSchemeColors.light, PinkSchemeColors.dark),
    RED(3, RedSchemeColors.light, RedSchemeColors.dark),
    ORANGE(4, OrangeSchemeColors.light, OrangeSchemeColors.dark),
    YELLOW(5, YellowSchemeColors.light, YellowSchemeColors.dark),
    GREEN(6, GreenSchemeColors.light, GreenSchemeColors.dark),
    GRAY(7, GraySchemeColors.light, GraySchemeColors.dark),
    BLACK(8, BlackSchemeColors.light, BlackSchemeColors.dark);

    private final ColorPalette darkColorScheme;

    private final ColorPalette lightColorScheme;

    private final int value;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * Entries are built from values(), so find sees the constants in declaration order.
     */
    private static final EnumEntries $ENTRIES = CoroutineUtils.enumEntries(values());
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        /**
         * The marker constructor only delegates to the private one; the static Companion field is
         * created through it.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Linear search over the nine entries: find(3) returns RED, while find(9) or find(-1)
         * matches nothing and returns DEFAULT instead of null.
         */
        public final ColorSchemeSetting find(int value) {
            Object obj;
            Iterator it = ColorSchemeSetting.getEntries().iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                if (((ColorSchemeSetting) obj).getValue() == value) {
                    break;
                }
            }
            ColorSchemeSetting colorSchemeSetting = (ColorSchemeSetting) obj;
            return colorSchemeSetting == null ? ColorSchemeSetting.DEFAULT : colorSchemeSetting;
        }
    }

    /**
     * The first argument is the code that find matches; the second and third are the light and
     * dark palettes that the getters return.
     */
    ColorSchemeSetting(int i, ColorPalette colorScheme, ColorPalette colorScheme2) {
        this.value = i;
        this.lightColorScheme = colorScheme;
        this.darkColorScheme = colorScheme2;
    }

    public final int getValue() {
        return this.value;
    }

    public final ColorPalette getLightColorScheme() {
        return this.lightColorScheme;
    }

    public final ColorPalette getDarkColorScheme() {
        return this.darkColorScheme;
    }

}
