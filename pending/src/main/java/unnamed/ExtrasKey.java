/*
 * Pairs a string key with a map of extras as a parcelable value. Equality and hashing use both
 * fields. writeToParcel writes the key, then the entry count, then each key and value as strings,
 * and CREATOR rebuilds instances from that layout.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;
import java.util.Set;

public final class ExtrasKey implements Parcelable {
    @Deprecated
    public static final Parcelable.Creator<ExtrasKey> CREATOR = new ParcelCreator(16);
    public final String key;
    public final Map extras;

    public ExtrasKey(Map map, String key) {
        this.key = key;
        this.extras = map;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ExtrasKey) {
            ExtrasKey that = (ExtrasKey) other;
            if (FlowUtils.areEqual(this.key, that.key) && FlowUtils.areEqual(this.extras, that.extras)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the two field hashes. For example, a key hash of 1 and an extras hash of 2 give
        // 1 * 31 + 2 = 33.
        return (this.key.hashCode() * 31) + this.extras.hashCode();
    }

    @Override
    public final String toString() {
        return "Key(key=" + this.key + ", extras=" + this.extras + ")";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        Map map = this.extras;
        // The count is written before the pairs so a reader knows how many key and value strings
        // follow. Each entry is cast to String.
        dest.writeInt(map.size());
        for (Map.Entry e : (Set<Map.Entry>) map.entrySet()) {
            String str = (String) e.getKey();
            String str2 = (String) e.getValue();
            dest.writeString(str);
            dest.writeString(str2);
        }
    }
}
