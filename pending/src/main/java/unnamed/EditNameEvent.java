/*
 * Holds a name that the only constructor sets to the empty string; equality and hashCode depend on
 * that name alone, and toString reports it as errorText next to fixed success flags.
 */
package unnamed;

public final class EditNameEvent {

    public final String name;

    public EditNameEvent() {
        this.name = "";
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof EditNameEvent) {
            final EditNameEvent eventEditName = (EditNameEvent)o;
            return true && this.name.equals(eventEditName.name);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode() + 1221338;
    }

    @Override
    public final String toString() {
        return ComposeUtils.finish(new StringBuilder("EditNameEvent(isSuccess=true, isError=false, errorText="), this.name, ')');
    }
}
