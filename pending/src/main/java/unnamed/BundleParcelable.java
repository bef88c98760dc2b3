/*
 * Wraps one Bundle as a Parcelable; writeToParcel frames the bundle as field 1 between the header
 * that IndexSearch begins and finishes, and CREATOR is a ParcelCreator built with selector 7.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleParcelable extends ParcelableBase {
    public static final Parcelable.Creator<BundleParcelable> CREATOR = new ParcelCreator(7);
    public final Bundle bundle;

    public BundleParcelable(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int headerStart = IndexSearch.beginHeader(dest, 20293);
        IndexSearch.writeBundle(dest, 1, this.bundle);
        // The header is finished only after the field is written, since it closes the frame begun
        // at headerStart.
        IndexSearch.finishHeader(dest, headerStart);
    }
}
