/*
 * Three access modes that the access checks branch on: everything allowed, only listed items
 * allowed, or listed items blocked; Gson reads and writes each under its own constant name.
 */
package app.eleven.com.fastfiletransfer.preference;

import com.google.gson.annotations.SerializedName;

import unnamed.CoroutineUtils;
import kotlin.enums.EnumEntries;

public enum AccessOption {
    @SerializedName("FULLY_ACCESSIBLE")
    FULLY_ACCESSIBLE,
    @SerializedName("PARTIAL_ACCESSIBLE")
    PARTIAL_ACCESSIBLE,
    @SerializedName("PARTIAL_BLOCKED")
    PARTIAL_BLOCKED;

    private static final EnumEntries $ENTRIES = CoroutineUtils.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
