// Stands in for Compose UI's semantics Role (an inline class over an int: 0 Button, 1 Checkbox,
// 2 Switch, 3 RadioButton, 4 Tab, 5 Image, 6 DropdownList).
package unnamed;

public final class RoleId {
    public final int value;

    public RoleId(int value) {
        this.value = value;
    }
}
