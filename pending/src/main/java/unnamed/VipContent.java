/*
 * Composable content with three layouts chosen by kind, which each constructor fixes: 0 for VIP
 * status rows of a User, 1 for a column with an xl2.a entry and an optional subtitle, 2 for an
 * AppButton.k button. The constructors pack their differing arguments into the shared value,
 * callback and extra fields, and invoke casts them back by kind, so each field holds only the type
 * its kind expects.
 */
package unnamed;

import app.eleven.com.fastfiletransfer.repo.models.User;
import app.eleven.com.fastfiletransfer.repo.models.UserKt;

public final class VipContent implements nh1 {
    public final int kind;
    public final Object value;
    public final jh1 callback;
    public final Object extra;
    public final boolean enabled;

    public VipContent(User userVipInfo, xg1 action, ey2 vipContentData, boolean enabled) {
        this.kind = 0;
        this.value = userVipInfo; //user
        this.callback = action; //action
        this.extra = vipContentData; //data
        this.enabled = enabled;
    }

    public VipContent(String text, zg1 callback, boolean enabled, String subTitle) {
        this.kind = 1;
        this.value = text;
        this.callback = callback;
        this.enabled = enabled;
        this.extra = subTitle;
    }

    public VipContent(String titleText, String priceText, boolean enabled, xg1 callback, int changed) {
        this.kind = 2;
        this.value = titleText;
        this.extra = priceText;
        this.enabled = enabled;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final int kind = this.kind;
        final j94 screenContent = j94.a;
        final jh1 dismissClick = this.callback;
        final Object row = this.extra;
        final Object column = this.value;
        switch (kind) {
            case 0:
                final User userVipInfo = (User) column;
                final xg1 action = (xg1) dismissClick;
                final ey2 vipContentData = (ey2) row;
                mi1 composer = (mi1) obj;
                int flags = (Integer) obj2;
                if (composer.O(flags & 1, (flags & 3) != 2)) {

                    int vipStringRes;
                    int builderVar;
                    // Yearly is checked before trial, so a user for whom both hold gets the yearly
                    // string; anyone else gets the third. builderVar is the group key handed to
                    // ComposeUtils.L along with the chosen string id.
                    if (UserKt.isYearlyVip(userVipInfo)) {
                        vipStringRes = 2131689993;
                        builderVar = -1296199654;
                    } else if (UserKt.isTrialVip(userVipInfo)) {
                        vipStringRes = 2131689992;
                        builderVar = -1296075685;
                    } else {
                        vipStringRes = 2131689990;
                        builderVar = -1295975369;
                    }
                    String vipLabel = ComposeUtils.L(composer, builderVar, vipStringRes, composer, false);

                    String restoreLabel = wh2.q(2131689977, composer);
                    // The restore click handler t2(5, action) is rebuilt when f reports that
                    // action changed or when the slot still holds the empty marker xf0.a;
                    // otherwise the stored handler is reused.
                    boolean cacheVar = composer.f(action);
                    Object value = composer.L();
                    if (cacheVar || value == xf0.a) {
                        value = new t2(5, action);
                        composer.h0(value);
                    }
                    xg1 onClickRestore = (xg1) value;
                    SettingsItem.h(restoreLabel, null, 0L, null, null, null, false, false, null, onClickRestore, composer, 0, 510);

                    String premiumLabel = wh2.q(2131689989, composer);
                    // The premium row's trailing content is a k34 built from enabled, wrapped by
                    // gm0.G under a fixed key.
                    k34 premiumRow = new k34((byte) 0, 1, this.enabled);

                    SettingsItem.h(premiumLabel, null, 0L, null, vipLabel, gm0.G(-15662820, premiumRow, composer), false, false, null, null, composer, 1769472, 910);

                    String validTillLabel = wh2.q(2131689980, composer);
                    // This row's value is vipContentData.e, passed through as is.
                    SettingsItem.h(validTillLabel, null, 0L, null, vipContentData.e, null, false, false, null, null, composer, 1572864, 942);

                    String validEmailLabel = wh2.q(2131689975, composer);
                    String emailValue;
                    // A permanent VIP shows a fixed string resource instead of vipContentData.f;
                    // the other branch opens and closes an empty group keyed 96811638, so both
                    // branches pass through a keyed group.
                    if (UserKt.isPermanentVip(userVipInfo)) {
                        emailValue = ComposeUtils.L(composer, 96809550, 2131689974, composer, false);
                    } else {
                        composer.W(96811638);
                        composer.p(false);
                        emailValue = vipContentData.f;
                    }
                    SettingsItem.h(validEmailLabel, null, 0L, null, emailValue, null, false, false, null, null, composer, 1572864, 942);
                } else {
                    composer.R();
                }
                return screenContent;

            case 1:
                final String text = (String) column;
                final zg1 dismissAction = (zg1) dismissClick;
                final String subTitle = (String) row;
                mi1 composer2 = (mi1) obj;
                int flags2 = (Integer) obj2;
                if (composer2.O(flags2 & 1, (flags2 & 3) != 2)) {
                    // The result of ac0.a goes into the measure-policy slot qf0.e of the node
                    // opened below, which the p(true) at the end of this case closes.
                    cc0 painter = ac0.a(gm0.d, oa0.p, composer2, 0);
                    long key = composer2.T;
                    int hash = (int) (key ^ key >>> 32);
                    oy2 locals = composer2.l();
                    ch2 base = ch2.a;
                    fh2 padding = hv1.A(composer2, base);
                    rf0.Q.getClass();
                    qg0 factory = qf0.b;

                    // opens a layout node, then applies its measure policy, locals, key hash and modifier
                    composer2.a0();
                    if (composer2.S) {
                        composer2.k(factory);
                    } else {
                        composer2.k0();
                    }

                    zf2.q(qf0.e, composer2, painter);
                    zf2.q(qf0.d, composer2, locals);
                    Integer boxedHash = hash;
                    zf2.q(qf0.f, composer2, boxedHash);
                    zf2.p(qf0.g, composer2);
                    zf2.q(qf0.c, composer2, padding);

                    final boolean showEdit = this.enabled;
                    // showEdit is forwarded to xl2.a and also decides whether the subtitle is
                    // drawn under it.
                    xl2.a(text, dismissAction, null, false, null, showEdit, null, null, null, 0, 0, null, null, composer2, 0, 8380412);

                    // When true, a 4-unit spacer and subTitle follow, colored with field w of
                    // nb0.a and styled with field k of w84.a; when false, only an empty keyed
                    // group is opened. Either way, the single p(false) after this block ends that
                    // group.
                    if (showEdit) {
                        composer2.W(1755720957);
                        bo2.a(composer2, hq3.c(base, 4.0F));
                        long titleColor = ((lb0) composer2.j(nb0.a)).w;

                        u84 contentColor = (u84) composer2.j(w84.a);
                        d24.b(subTitle, null, titleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, contentColor.k, composer2, 0, 0, 131066);
                    } else composer2.W(1753389230);

                    composer2.p(false);
                    composer2.p(true);
                } else composer2.R();
                return screenContent;

            default:
                final String titleText = (String) column;
                final String priceText = (String) row;
                final xg1 secondaryClick = (xg1) dismissClick;
                mi1 composer3 = (mi1) obj;
                ((Integer) obj2).intValue();
                int buttonFlags = fi2.z(1);
                AppButton.k(titleText, priceText, this.enabled, secondaryClick, composer3, buttonFlags);
                return screenContent;
        }
    }
}
