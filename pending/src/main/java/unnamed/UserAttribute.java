/*
 * Parcelable record of a named attribute with a timestamp, an origin and a value held in one of
 * three nullable slots (long, double or string); getValue reads the slots back and writeToParcel
 * writes each field under a numbered header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class UserAttribute extends ParcelableBase {
    public static final Parcelable.Creator<UserAttribute> CREATOR;
    public final String name;
    public final Double doubleValue;
    public final String origin;
    public final String stringValue;
    public final long timestamp;
    public final Long longValue;
    public final int version;

    static {
        CREATOR = (Parcelable.Creator<UserAttribute>) new ParcelCreator(18);
    }

    public UserAttribute(final int version, final String name, final long timestamp, final Long longValue, final Float n, final String stringValue, final String origin, final Double doubleValue) {
        super();
        this.version = version;
        this.name = name;
        this.timestamp = timestamp;
        this.longValue = longValue;
        // Version 1 takes the double from the Float argument, widened so 0.1f becomes
        // 0.10000000149011612; any other version uses doubleValue as given, and null stays null
        // either way.
        if (version == 1) {
            Double value;
            if (n == null) {
                value = null;
            }
            else {
                value = n.doubleValue();
            }
            this.doubleValue = value;
        }
        else {
            this.doubleValue = doubleValue;
        }
        this.stringValue = stringValue;
        this.origin = origin;
    }

    public UserAttribute(final long timestamp, Object o, final String name, final String origin) {
        super();
        Checks.checkNotEmpty(name);
        // Always version 2, with the value routed to the slot matching its runtime type; a null
        // value leaves all three slots null.
        this.version = 2;
        this.name = name;
        this.timestamp = timestamp;
        this.origin = origin;
        if (o == null) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = null;
        }
        else if (o instanceof Long) {
            this.longValue = (Long)o;
            this.doubleValue = null;
            this.stringValue = null;
        }
        else if (o instanceof String) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = (String)o;
        }
        else {
            // Only Long, String and Double are accepted, so an Integer 5 is rejected here rather
            // than widened to a long.
            if (!(o instanceof Double)) {
                Logger2.throwIllegal("User attribute given of un-supported type");
                throw null;
            }
            this.longValue = null;
            this.doubleValue = (Double)o;
            this.stringValue = null;
        }
    }

    public UserAttribute(final AttributeRecord record) {
        // Delegates to the typed constructor, so a record's value obeys the same type rules and
        // name check.
        this(record.timestamp, record.value, record.name, record.origin);
    }

    /**
     * Slots are checked long, then double, then string; the typed constructor fills at most one,
     * but the all-fields constructor can fill several, in which case the long wins.
     */
    public final Object getValue() {
        final Long longValue = this.longValue;
        if (longValue != null) {
            return longValue;
        }
        final Double doubleValue = this.doubleValue;
        if (doubleValue != null) {
            return doubleValue;
        }
        final String stringValue = this.stringValue;
        if (stringValue != null) {
            return stringValue;
        }
        return null;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // Fields go out under ids 1 to 4 and 6 to 8; the long and double are written only when
        // non-null, while the strings are always handed to writeString.
        final int header = IndexSearch.beginObjectHeader(parcel, 20293);
        IndexSearch.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        IndexSearch.writeString(parcel, 2, this.name);
        IndexSearch.writeHeader(parcel, 3, 8);
        parcel.writeLong(this.timestamp);
        final Long longValue = this.longValue;
        if (longValue != null) {
            IndexSearch.writeHeader(parcel, 4, 8);
            parcel.writeLong((long)longValue);
        }
        IndexSearch.writeString(parcel, 6, this.stringValue);
        IndexSearch.writeString(parcel, 7, this.origin);
        final Double doubleValue = this.doubleValue;
        if (doubleValue != null) {
            IndexSearch.writeHeader(parcel, 8, 8);
            parcel.writeDouble((double)doubleValue);
        }
        // Needs the value returned by beginObjectHeader and must follow the last field.
        IndexSearch.finishObjectHeader(parcel, header);
    }
}
