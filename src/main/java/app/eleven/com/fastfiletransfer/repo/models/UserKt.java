/*
 * Classifies a user's VIP status from the vipType string. A null type with isVip set counts as
 * permanent, and only a non-null type other than "FREE" counts as bought.
 */
package app.eleven.com.fastfiletransfer.repo.models;

import unnamed.FlowUtils;

public final class UserKt {
    public static final boolean hasBuyVip(User user) {
        return user.getVipType() != null && !FlowUtils.areEqual(user.getVipType(), "FREE");
    }

    public static final boolean isTrialVip(User user) {
        return FlowUtils.areEqual(user.getVipType(), "TRIAL");
    }

    public static final boolean isPermanentVip(User user) {
        return FlowUtils.areEqual(user.getVipType(), "PERMANENT") || user.isVip() && user.getVipType() == null;
    }

    public static final boolean isYearlyVip(User user) {
        return FlowUtils.areEqual(user.getVipType(), "YEARLY");
    }
}
