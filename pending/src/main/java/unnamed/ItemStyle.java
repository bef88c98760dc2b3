/*
 * Four fixed styles, each mapping its ordinal to a shape and a label resource.
 */
package unnamed;

public final class ItemStyle {

    public static final ItemStyle STYLE_0 = new ItemStyle(0);
    public static final ItemStyle STYLE_1 = new ItemStyle(1);
    public static final ItemStyle STYLE_2 = new ItemStyle(2);
    public static final ItemStyle STYLE_3 = new ItemStyle(3);

    /**
     * Only 0 to 2 have their own cases; any other value, including 3, falls to the fourth shape
     * and label.
     */
    public final int ordinal;

    public ItemStyle(int ordinal) {
        this.ordinal = ordinal;
    }

    public final StyleShape shape() {
        switch (this.ordinal) {
            case 0:
                return EmojiInputHelper.firstShape;
            case 1:
                return EmojiInputHelper.secondShape;
            case 2:
                return EmojiInputHelper.thirdShape;
            default:
                return EmojiInputHelper.fourthShape;
        }
    }

    /**
     * Returns a string resource id. Ordinal 0 shares its id with the text message label used by
     * the settings toggles.
     */
    public final int labelResId() {
        switch (this.ordinal) {
            case 0:
                return 2131689773;
            case 1:
                return 2131689782;
            case 2:
                return 2131689783;
            default:
                return 2131689905;

        }

    }

}
