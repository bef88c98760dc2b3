/*
 * Builds ordinal lookup tables for Paint enums, as used by switch statements over them. Each array
 * is sized to its enum and maps an ordinal to a case number starting at 1, leaving 0 for unmapped
 * values. Each assignment has its own try, so a constant missing at runtime leaves only its own
 * slot at 0.
 */
package unnamed;

import android.graphics.Paint;

public abstract class PaintEnumMap {
    public static final int[] $SwitchMap$android$graphics$Paint$Style;
    public static final int[] $SwitchMap$android$graphics$Paint$Join;

    static {
        int[] styleMap = new int[Paint.Style.values().length];
        try {
            styleMap[Paint.Style.STROKE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // Maps the Cap ordinals to 1, 2 and 3 for BUTT, ROUND and SQUARE.
        int[] capMap = new int[Paint.Cap.values().length];
        try {
            capMap[Paint.Cap.BUTT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            capMap[Paint.Cap.ROUND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            capMap[Paint.Cap.SQUARE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The Style field holds the Paint.Cap ordinal mapping
        $SwitchMap$android$graphics$Paint$Style = capMap;
        // Maps the Join ordinals to 1, 2 and 3 for MITER, BEVEL and ROUND.
        int[] joinMap = new int[Paint.Join.values().length];
        try {
            joinMap[Paint.Join.MITER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            joinMap[Paint.Join.BEVEL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            joinMap[Paint.Join.ROUND.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$android$graphics$Paint$Join = joinMap;
    }
}
