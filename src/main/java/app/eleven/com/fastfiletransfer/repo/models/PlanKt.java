/*
 * Tells whether a plan's type string equals "TRIAL".
 */
package app.eleven.com.fastfiletransfer.repo.models;

import unnamed.FlowUtils;

public final class PlanKt {
    public static final boolean isTrial(Plan plan) {
        return FlowUtils.areEqual(plan.getType(), "TRIAL");
    }
}
