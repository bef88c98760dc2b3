/*
 * Parcelable state with a header, two flags, a count and two optional int arrays, written as
 * numbered fields framed by one object header; CREATOR supplies the reading side.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableState
extends ParcelBase {
    public static final Parcelable.Creator<ParcelableState> CREATOR = new ParcelCreator(15);
    public final boolean primaryFlag;
    public final ParcelHeader header;
    public final int count;
    public final int[] values;
    public final int[] extraValues;
    public final boolean mCurrentTabPos;

    public ParcelableState(ParcelHeader parcelHeader, boolean bl, boolean bl2, int[] nArray, int n, int[] nArray2) {
        this.header = parcelHeader;
        this.primaryFlag = bl;
        this.mCurrentTabPos = bl2;
        this.values = nArray;
        this.count = n;
        this.extraValues = nArray2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // The position returned here goes to the closing finishObjectHeader call, so every field
        // must be written between the two.
        int headerStart = IndexSearch.beginObjectHeader(parcel, 20293);
        IndexSearch.writeParcelable(parcel, 1, this.header, n);
        // Each boolean is written as an int 1 or 0 after a header giving its field number and the
        // 4-byte size of one int.
        IndexSearch.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.primaryFlag ? 1 : 0);
        IndexSearch.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.mCurrentTabPos ? 1 : 0);
        int[] values = this.values;
        // A null array writes no field at all, so field 4, and likewise field 6, is simply absent
        // from the parcel.
        if (values != null) {
            int n2 = IndexSearch.beginObjectHeader(parcel, 4);
            parcel.writeIntArray(values);
            IndexSearch.finishObjectHeader(parcel, n2);
        }
        IndexSearch.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.count);
        int[] extraValues = this.extraValues;
        if (extraValues != null) {
            int n3 = IndexSearch.beginObjectHeader(parcel, 6);
            parcel.writeIntArray(extraValues);
            IndexSearch.finishObjectHeader(parcel, n3);
        }
        IndexSearch.finishObjectHeader(parcel, headerStart);
    }
}
