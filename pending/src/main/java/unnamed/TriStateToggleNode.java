package unnamed;

import android.os.Build;
import android.view.autofill.AutofillValue;

/**
 * A toggle node with an explicit tri-state value. Sets the toggle semantics and, on API 26+,
 * an autofill toggle value.
 */
public final class TriStateToggleNode extends ToggleNode {
    public ToggleState toggleState;

    @Override
    public final void applySemantics(ListenerRegistry receiver) {
        SemanticsHelper.setState(receiver, toggleState);
        RoleValue role = SemanticsKeys.toggleRole;
        SemanticsKey roleKey = SemanticsProperties.roleKey;
        PropertyRef[] properties = SemanticsHelper.properties;
        // Property refs are looked up by index; 9 and 10 must correspond to role and autofill.
        PropertyRef roleProperty = properties[9];
        receiver.set(roleKey, role);
        // Only the on state counts as on for autofill; off and indeterminate both map to false.
        boolean toggleValue = toggleState == ToggleState.On;
        // AutofillValue exists only from API 26, so older devices set no autofill value.
        AutofillValueHolder autofillValue = Build.VERSION.SDK_INT >= 26 ? new AutofillValueHolder(AutofillValue.forToggle(toggleValue)) : null;
        if (autofillValue != null) {
            SemanticsKey autofillKey = SemanticsProperties.autofillKey;
            PropertyRef autofillProperty = properties[10];
            receiver.set(autofillKey, autofillValue);
        }
        // Click action uses variant 2 of the toggle action.
        SemanticsHelper.setClick(receiver, new ToggleAction(receiver, 2));
    }

    public TriStateToggleNode(FlowSource source, ToggleRole role, boolean enabled, boolean interactive, String tag, ToggleValue value, AsyncAction onClick) {
        super(source, role, enabled, interactive, tag, value, onClick);
    }
}
