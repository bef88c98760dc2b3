/*
 * Saves and restores a view's checked flag next to the superclass state, as one byte written after
 * the parent's data and read back in that same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class CheckedSavedState extends View.BaseSavedState {
    public boolean checked;
    public static final Creator<CheckedSavedState> CREATOR = new ViewStateCreator(1);

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeByte((byte) (this.checked ? 1 : 0));
    }

    public CheckedSavedState(Parcel parcel) {
        super(parcel);
        this.checked = parcel.readByte() != 0;
    }

    public CheckedSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
