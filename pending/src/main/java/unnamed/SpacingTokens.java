/*
 * Holds thirty groups of text metrics as static constants, each made of three packed long values
 * from TextUnits plus a font family and a TextWeight. Height fields come from TextUnits.spOf with
 * an int and Size fields from TextUnits.sp with a double. Spacing fields mostly use sp, but groups
 * 19 to 24 and 28 use spOf(0). token04Spacing is the one value computed in a static block, by
 * negating a packed value while keeping its unit type. Every family resolves to
 * FontFamilies.sansSerif through a chain of references. Weights are regular for groups 1 to 9 and
 * 13, medium for 10 to 12, 14 to 24 and 28, and bold for 25 to 27, 29 and 30.
 */
package unnamed;

public abstract class SpacingTokens {

    /**
     * These longs are packed values, not plain numbers: the static block below shows the unit type
     * stored in the bits masked by 0xff00000000, so they should be read through TextUnits helpers.
     */
    public static final long token01Height = TextUnits.spOf(16);
    public static final long token01Size = TextUnits.sp(24.0);
    public static final long token01Spacing = TextUnits.sp(0.5);
    public static final long token02Height = TextUnits.spOf(14);
    public static final long token02Size = TextUnits.sp(20.0);
    public static final long token02Spacing = TextUnits.sp(0.2);
    public static final long token03Height = TextUnits.spOf(12);
    public static final long token03Size = TextUnits.sp(16.0);
    public static final long token03Spacing = TextUnits.sp(0.4);
    public static final long token04Height = TextUnits.spOf(57);
    public static final long token04Size = TextUnits.sp(64.0);
    /**
     * Declared blank final and assigned exactly once in the static block that follows.
     */
    public static final long token04Spacing;

    static {
        // Negated spacing; an unspecified unit type is rejected
        long spacing = TextUnits.sp(0.2);
        // Keeps only bits 32 to 39, the unit type of the packed value; zero there marks an
        // unspecified type.
        long type = spacing & 0xff00000000L;
        if (type == 0L) {
            // Reached only when the type bits are zero.
            InlineChecks.fail("Cannot perform operation for Unspecified type.");
        }
        // Repacks the negated numeric value with the original type bits, so sp(0.2) becomes -0.2
        // in the same unit.
        token04Spacing = TextUnits.pack(-TextUnitValues.valueOf(spacing), type);
    }

    /**
     * These initializers run after the static block above, since Java runs static initializers in
     * source order.
     */
    public static final long token05Height = TextUnits.spOf(45);
    public static final long token05Size = TextUnits.sp(52.0);
    /**
     * Zero spacing here comes from sp(0.0), as in groups 6 to 9 and 13, whereas groups 19 to 24
     * and 28 use spOf(0).
     */
    public static final long token05Spacing = TextUnits.sp(0.0);
    public static final long token06Height = TextUnits.spOf(36);
    public static final long token06Size = TextUnits.sp(44.0);
    public static final long token06Spacing = TextUnits.sp(0.0);
    public static final long token07Height = TextUnits.spOf(32);
    public static final long token07Size = TextUnits.sp(40.0);
    public static final long token07Spacing = TextUnits.sp(0.0);
    public static final long token08Height = TextUnits.spOf(28);
    public static final long token08Size = TextUnits.sp(36.0);
    public static final long token08Spacing = TextUnits.sp(0.0);
    public static final long token09Height = TextUnits.spOf(24);
    public static final long token09Size = TextUnits.sp(32.0);
    public static final long token09Spacing = TextUnits.sp(0.0);
    public static final long token10Height = TextUnits.spOf(14);
    public static final long token10Size = TextUnits.sp(20.0);
    public static final long token10Spacing = TextUnits.sp(0.1);
    public static final long token11Height = TextUnits.spOf(12);
    public static final long token11Size = TextUnits.sp(16.0);
    public static final long token11Spacing = TextUnits.sp(0.5);
    public static final long token12Height = TextUnits.spOf(11);
    public static final long token12Size = TextUnits.sp(16.0);
    public static final long token12Spacing = TextUnits.sp(0.5);
    public static final long token13Height = TextUnits.spOf(22);
    public static final long token13Size = TextUnits.sp(28.0);
    public static final long token13Spacing = TextUnits.sp(0.0);
    public static final long token14Height = TextUnits.spOf(16);
    public static final long token14Size = TextUnits.sp(24.0);
    public static final long token14Spacing = TextUnits.sp(0.2);
    public static final long token15Height = TextUnits.spOf(14);
    public static final long token15Size = TextUnits.sp(20.0);
    public static final long token15Spacing = TextUnits.sp(0.1);
    public static final long token16Height = TextUnits.spOf(16);
    public static final long token16Size = TextUnits.sp(24.0);
    public static final long token16Spacing = TextUnits.sp(0.15);
    public static final long token17Height = TextUnits.spOf(14);
    public static final long token17Size = TextUnits.sp(20.0);
    public static final long token17Spacing = TextUnits.sp(0.25);
    public static final long token18Height = TextUnits.spOf(12);
    public static final long token18Size = TextUnits.sp(16.0);
    public static final long token18Spacing = TextUnits.sp(0.4);
    /**
     * Groups 19 to 24 repeat the height and size numbers of groups 4 to 9, but their spacing is
     * spOf(0) and their weight is medium rather than regular.
     */
    public static final long token19Height = TextUnits.spOf(57);
    public static final long token19Size = TextUnits.sp(64.0);
    public static final long token19Spacing = TextUnits.spOf(0);
    public static final long token20Height = TextUnits.spOf(45);
    public static final long token20Size = TextUnits.sp(52.0);
    public static final long token20Spacing = TextUnits.spOf(0);
    public static final long token21Height = TextUnits.spOf(36);
    public static final long token21Size = TextUnits.sp(44.0);
    public static final long token21Spacing = TextUnits.spOf(0);
    public static final long token22Height = TextUnits.spOf(32);
    public static final long token22Size = TextUnits.sp(40.0);
    public static final long token22Spacing = TextUnits.spOf(0);
    public static final long token23Height = TextUnits.spOf(28);
    public static final long token23Size = TextUnits.sp(36.0);
    public static final long token23Spacing = TextUnits.spOf(0);
    public static final long token24Height = TextUnits.spOf(24);
    public static final long token24Size = TextUnits.sp(32.0);
    public static final long token24Spacing = TextUnits.spOf(0);
    /**
     * Groups 25 to 27 use the same numbers as groups 10 to 12, and group 30 the same as group 15;
     * they differ in weight, bold rather than medium.
     */
    public static final long token25Height = TextUnits.spOf(14);
    public static final long token25Size = TextUnits.sp(20.0);
    public static final long token25Spacing = TextUnits.sp(0.1);
    public static final long token26Height = TextUnits.spOf(12);
    public static final long token26Size = TextUnits.sp(16.0);
    public static final long token26Spacing = TextUnits.sp(0.5);
    public static final long token27Height = TextUnits.spOf(11);
    public static final long token27Size = TextUnits.sp(16.0);
    public static final long token27Spacing = TextUnits.sp(0.5);
    public static final long token28Height = TextUnits.spOf(22);
    public static final long token28Size = TextUnits.sp(28.0);
    public static final long token28Spacing = TextUnits.spOf(0);
    /**
     * Same numbers as group 16, which is medium, while this group is bold.
     */
    public static final long token29Height = TextUnits.spOf(16);
    public static final long token29Size = TextUnits.sp(24.0);
    public static final long token29Spacing = TextUnits.sp(0.15);
    public static final long token30Height = TextUnits.spOf(14);
    public static final long token30Size = TextUnits.sp(20.0);
    public static final long token30Spacing = TextUnits.sp(0.1);

    /**
     * Each later family field reads the one declared just before it, so all thirty hold the same
     * FontFamilies.sansSerif reference. Moving a field above the one it reads would be an illegal
     * forward reference and would not compile.
     */
    public static final SansSerifFontFamily token01Family = FontFamilies.sansSerif;
    public static final TextWeight token01Weight = TextWeights.regular;
    public static final SansSerifFontFamily token02Family = token01Family;
    public static final TextWeight token02Weight = TextWeights.regular;
    public static final SansSerifFontFamily token03Family = token02Family;
    public static final TextWeight token03Weight = TextWeights.regular;
    public static final SansSerifFontFamily token04Family = token03Family;
    public static final TextWeight token04Weight = TextWeights.regular;
    public static final SansSerifFontFamily token05Family = token04Family;
    public static final TextWeight token05Weight = TextWeights.regular;
    public static final SansSerifFontFamily token06Family = token05Family;
    public static final TextWeight token06Weight = TextWeights.regular;
    public static final SansSerifFontFamily token07Family = token06Family;
    public static final TextWeight token07Weight = TextWeights.regular;
    public static final SansSerifFontFamily token08Family = token07Family;
    public static final TextWeight token08Weight = TextWeights.regular;
    public static final SansSerifFontFamily token09Family = token08Family;
    public static final TextWeight token09Weight = TextWeights.regular;
    public static final SansSerifFontFamily token10Family = token09Family;
    public static final TextWeight token10Weight = TextWeights.medium;
    public static final SansSerifFontFamily token11Family = token10Family;
    public static final TextWeight token11Weight = TextWeights.medium;
    public static final SansSerifFontFamily token12Family = token11Family;
    public static final TextWeight token12Weight = TextWeights.medium;
    public static final SansSerifFontFamily token13Family = token12Family;
    /**
     * Reuses token09Weight, which is TextWeights.regular, so group 13 stays regular between medium
     * neighbours.
     */
    public static final TextWeight token13Weight = token09Weight;
    public static final SansSerifFontFamily token14Family = token13Family;
    public static final TextWeight token14Weight = TextWeights.medium;
    public static final SansSerifFontFamily token15Family = token14Family;
    public static final TextWeight token15Weight = TextWeights.medium;
    public static final SansSerifFontFamily token16Family = token15Family;
    public static final TextWeight token16Weight = TextWeights.medium;
    public static final SansSerifFontFamily token17Family = token16Family;
    public static final TextWeight token17Weight = TextWeights.medium;
    public static final SansSerifFontFamily token18Family = token17Family;
    public static final TextWeight token18Weight = TextWeights.medium;
    public static final SansSerifFontFamily token19Family = token18Family;
    public static final TextWeight token19Weight = TextWeights.medium;
    public static final SansSerifFontFamily token20Family = token19Family;
    public static final TextWeight token20Weight = TextWeights.medium;
    public static final SansSerifFontFamily token21Family = token20Family;
    public static final TextWeight token21Weight = TextWeights.medium;
    public static final SansSerifFontFamily token22Family = token21Family;
    public static final TextWeight token22Weight = TextWeights.medium;
    public static final SansSerifFontFamily token23Family = token22Family;
    public static final TextWeight token23Weight = TextWeights.medium;
    public static final SansSerifFontFamily token24Family = token23Family;
    public static final TextWeight token24Weight = TextWeights.medium;
    public static final SansSerifFontFamily token25Family = token24Family;
    /**
     * From here on the weights are bold, apart from group 28.
     */
    public static final TextWeight token25Weight = TextWeights.bold;
    public static final SansSerifFontFamily token26Family = token25Family;
    public static final TextWeight token26Weight = TextWeights.bold;
    public static final SansSerifFontFamily token27Family = token26Family;
    public static final TextWeight token27Weight = TextWeights.bold;
    public static final SansSerifFontFamily token28Family = token27Family;
    /**
     * Reuses token24Weight, so group 28 is medium while groups 25 to 27, 29 and 30 are bold.
     */
    public static final TextWeight token28Weight = token24Weight;
    public static final SansSerifFontFamily token29Family = token28Family;
    public static final TextWeight token29Weight = TextWeights.bold;
    public static final SansSerifFontFamily token30Family = token29Family;
    public static final TextWeight token30Weight = TextWeights.bold;
}
