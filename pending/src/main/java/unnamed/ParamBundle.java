/*
 * A parcelable wrapper around a Bundle. It gives typed getters for a "value" double and a
 * "currency" string, iterates over the keys, and writes a copy of the bundle as field 2 inside a
 * header block.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

public final class ParamBundle extends ParcelableBase implements Iterable {
    public final Bundle bundle;
    public static final Parcelable.Creator<ParamBundle> CREATOR = new ParcelCreator(10);

    public final Double getValue() {
        return this.bundle.getDouble("value");
    }

    public final Bundle getBundleCopy() {
        // A new Bundle built from the wrapped one, so adding or removing keys on it leaves the
        // original alone.
        return new Bundle(this.bundle);
    }

    public final String getCurrency() {
        return this.bundle.getString("currency");
    }

    @Override
    public final Iterator iterator() {
        BundleKeyIterator keyIterator = new BundleKeyIterator(1);
        keyIterator.source = this.bundle.keySet().iterator();
        return keyIterator;
    }

    @Override
    public final String toString() {
        return this.bundle.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = IndexSearch.writeHeader(parcel, 20293);
        IndexSearch.writeBundle(parcel, 2, this.getBundleCopy());
        IndexSearch.finishHeader(parcel, headerPosition);
    }

    public ParamBundle(Bundle bundle) {
        this.bundle = bundle;
    }
}
