/*
 * Composable content for a ThemeMode setting, where selector picks what invoke draws. Selector 0
 * draws one radio row through RadioButtonWithLabelsKt.i, selected when mode is LIGHT; selector 3
 * or any other unmatched value draws the same row, selected when mode is SYSTEM. Selectors 1 and 2
 * draw a preview through DefaultSchemeColors.a, a 12-unit spacer and a label, and each nests a new
 * ThemeSettingsContent with selector 0 or 3 as the preview content. mode and darkMode are copied
 * into every nested instance, so all rows built from one instance read the same values.
 */
package unnamed;

import app.eleven.com.fastfiletransfer.preference.ThemeMode;

public final class ThemeSettingsContent implements nh1 {
    public final int selector;
    public final ThemeMode mode;
    public final boolean darkMode;

    public ThemeSettingsContent(ThemeMode themeMode, boolean darkMode, int selector) {
        this.selector = selector;
        this.mode = themeMode;
        this.darkMode = darkMode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final int selector = this.selector;
        final ch2 dimens = ch2.a;
        final j94 unit = j94.a;
        final boolean darkModePreference = this.darkMode;
        final ThemeMode themeMode = this.mode;
        switch (selector) {
            case 0:
                mi1 composer2 = (mi1) obj;
                int flags2 = (Integer) obj2;
                // O receives bit 0 of flags and whether the low two bits differ from 2; for flags
                // 2 the second argument is false, for flags 3 it is true. When O returns false, R
                // is called instead of the body and j94.a is still returned.
                if (composer2.O(flags2 & 1, (flags2 & 3) != 2)) {
                    // Only ThemeMode.LIGHT marks this row selected; darkMode is passed through
                    // unchanged.
                    boolean lightSelected = themeMode == ThemeMode.LIGHT;

                    RadioButtonWithLabelsKt.i(lightSelected, darkModePreference, composer2, 0, 0);
                } else {
                    composer2.R();
                }
                return unit;

            case 1:
                mi1 composer3 = (mi1) obj;
                int flags3 = (Integer) obj2;
                if (composer3.O(flags3 & 1, (flags3 & 3) != 2)) {
                    // The preview's content is a nested selector-0 instance, so the light radio
                    // row is drawn inside it.
                    DefaultSchemeColors.a(false, false, false, null, false, false, gm0.G(-920504979, new ThemeSettingsContent(themeMode, darkModePreference, 0), composer3), composer3, 1597446, 46);

                    bo2.a(composer3, hq3.c(dimens, 12.0F));

                    String stringResource = wh2.q(2131689948, composer3);
                    y24 narrow = ((u84) composer3.j(w84.a)).m;
                    long color;
                    // The label takes color field a of the nb0.a value when LIGHT is chosen and
                    // field q otherwise; each branch hands W its own key before the shared
                    // p(false).
                    if (themeMode == ThemeMode.LIGHT) {
                        composer3.W(513203095);
                        color = ((lb0) composer3.j(nb0.a)).a;
                    } else {
                        composer3.W(513204345);
                        color = ((lb0) composer3.j(nb0.a)).q;
                    }
                    composer3.p(false);

                    d24.b(stringResource, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, narrow, composer3, 0, 0, 131066);

                } else {
                    composer3.R();
                }
                return unit;

            case 2:
                mi1 composer4 = (mi1) obj;
                int flags4 = (Integer) obj2;
                if (composer4.O(flags4 & 1, (flags4 & 3) != 2)) {

                    // Three nodes follow: an outer box with this modifier, an inner 76-unit box
                    // holding the system preview, and a 76-unit overlay box after it; the inner
                    // box is closed right after its preview, and the two later p(true) calls close
                    // the overlay and then the outer box.
                    fh2 roundedModifier = hv1.p(dimens, mc3.a(8.0F));
                    rz alignment = oa0.d;
                    xc2 boxPolicy = u10.d(alignment, false);
                    long key = composer4.T;
                    // Folds the 64-bit key into an int by XORing its high and low halves; a key of
                    // 0x1_0000_0002 gives 1 ^ 2 = 3.
                    int hash = (int) (key ^ key >>> 32);
                    oy2 locals = composer4.l();
                    fh2 materialized = hv1.A(composer4, roundedModifier);
                    rf0.Q.getClass();
                    qg0 factory = qf0.b;

                    // opens a layout node, then applies its measure policy, locals, key hash and modifier
                    composer4.a0();
                    // When S is set the node is created from factory; otherwise k0 is called
                    // instead, and the same setters run in both cases.
                    if (composer4.S) {
                        composer4.k(factory);
                    } else {
                        composer4.k0();
                    }
                    yh setMeasurePolicy = qf0.e;
                    zf2.q(setMeasurePolicy, composer4, boxPolicy);
                    yh setLocals = qf0.d;
                    zf2.q(setLocals, composer4, locals);
                    Integer boxedHash = hash;
                    yh setHash = qf0.f;
                    zf2.q(setHash, composer4, boxedHash);
                    nc setModifierCheck = qf0.g;
                    zf2.p(setModifierCheck, composer4);
                    yh setModifier = qf0.c;
                    zf2.q(setModifier, composer4, materialized);

                    fh2 sizedModifier = hq3.k(dimens, 76.0F);
                    xc2 innerPolicy = u10.d(alignment, false);
                    long key1 = composer4.T;
                    int hash1 = (int) (key1 ^ key1 >>> 32);
                    oy2 locals1 = composer4.l();
                    fh2 materialized1 = hv1.A(composer4, sizedModifier);
                    composer4.a0();
                    if (composer4.S) {
                        composer4.k(factory);
                    } else {
                        composer4.k0();
                    }
                    zf2.q(setMeasurePolicy, composer4, innerPolicy);
                    zf2.q(setLocals, composer4, locals1);
                    // xk0.v receives the hash together with the setHash and setModifierCheck
                    // setters that the outer node applied through separate zf2 calls.
                    xk0.v(hash1, composer4, setHash, composer4, setModifierCheck);
                    zf2.q(setModifier, composer4, materialized1);
                    // Selector 3 falls through to the default case, so this preview holds the
                    // system radio row.
                    DefaultSchemeColors.a(false, false, false, null, false, false, gm0.G(1487778561, new ThemeSettingsContent(themeMode, darkModePreference, 3), composer4), composer4, 1597446, 46);
                    // Closes the inner box opened just above.
                    composer4.p(true);

                    fh2 overlayModifier = hq3.k(dimens, 76.0F);
                    Object cached = composer4.L();
                    rp2 empty = xf0.a;
                    // L returns the slot value stored earlier; only when it equals the empty
                    // marker xf0.a is a new io3 built and saved with h0, so later passes reuse the
                    // same object. The second slot below works the same way with io3(16).
                    if (cached == empty) {
                        cached = new io3(17);
                        composer4.h0(cached);
                    }
                    fh2 withFirst = oc0.D(overlayModifier, (zg1) cached);
                    Object cached2 = composer4.L();
                    if (cached2 == empty) {
                        cached2 = new io3(16);
                        composer4.h0(cached2);
                    }
                    fh2 withSecond = SettingsItem.v(withFirst, (zg1) cached2);
                    xc2 overlayPolicy = u10.d(alignment, false);
                    long key2 = composer4.T;
                    int hash2 = (int) (key2 ^ key2 >>> 32);
                    oy2 locals2 = composer4.l();
                    fh2 materialized2 = hv1.A(composer4, withSecond);
                    composer4.a0();
                    if (composer4.S) {
                        composer4.k(factory);
                    } else {
                        composer4.k0();
                    }
                    zf2.q(setMeasurePolicy, composer4, overlayPolicy);
                    zf2.q(setLocals, composer4, locals2);
                    xk0.v(hash2, composer4, setHash, composer4, setModifierCheck);
                    zf2.q(setModifier, composer4, materialized2);
                    // Unlike the other previews, this one passes true as the first argument and
                    // ArrayCopy.k as its content.
                    DefaultSchemeColors.a(true, false, false, null, false, false, ArrayCopy.k, composer4, 1597446, 46);

                    composer4.p(true);
                    composer4.p(true);


                    bo2.a(composer4, hq3.c(dimens, 12.0F));

                    String stringResource2 = wh2.q(2131689949, composer4);
                    y24 narrow2 = ((u84) composer4.j(w84.a)).m;
                    long color2;
                    // Here the highlight color follows SYSTEM instead of LIGHT, with its own pair
                    // of W keys.
                    if (themeMode == ThemeMode.SYSTEM) {
                        composer4.W(-1779374177);
                        color2 = ((lb0) composer4.j(nb0.a)).a;
                    } else {
                        composer4.W(-1779372927);
                        color2 = ((lb0) composer4.j(nb0.a)).q;
                    }
                    composer4.p(false);

                    d24.b(stringResource2, null, color2, 0L, null, 0L, null, 0L, 0, false, 0, 0, narrow2, composer4, 0, 0, 131066);
                } else {
                    composer4.R();
                }
                return unit;

            default:
                mi1 composer = (mi1) obj;
                int flags = (Integer) obj2;
                if (composer.O(flags & 1, (flags & 3) != 2)) {
                    boolean systemSelected = themeMode == ThemeMode.SYSTEM;
                    RadioButtonWithLabelsKt.i(systemSelected, darkModePreference, composer, 0, 0);
                } else {
                    composer.R();
                }
                return unit;
        }
    }
}
