/*
 * Holds the file list's sort-by value, three per-field order values, a layout style string and a
 * hidden-files flag, persisted in the private "FileSortConfig" preferences file.
 * Companion.saveConfig writes all four settings, storing the order under "sortOrder" plus the
 * sort-by value, and Companion.loadConfig reads them back into a new instance, filling each absent
 * key with a default. It keeps three order slots, not four, so only sort-by values 0 to 2 map to a
 * slot that is read back.
 */
package app.eleven.com.fastfiletransfer.models;

import app.eleven.com.fastfiletransfer.server.models.SortBy;
import app.eleven.com.fastfiletransfer.server.models.SortOrder;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class FileSortConfig {
    public static final Companion Companion = new Companion(null);

    /**
     * Index i holds the order last saved under sort-by value i; all three start at 1.
     */
    private List<Integer> sortOrderConfigs;
    private int sortBy = SortBy.LAST_MODIFIED.getValue();
    private String layoutStyle;
    private boolean showHiddenFiles;

    public FileSortConfig() {
        sortOrderConfigs = kotlin.collections.CollectionsKt.listOf(1, 1, 1);
        // Same "list" fallback that loadConfig uses when the key is missing.
        layoutStyle = "list";
    }

    public final int getSortBy() {
        return sortBy;
    }

    public final void setSortBy(int sortBy) {
        this.sortBy = sortBy;
    }

    public final List<Integer> getSortOrderConfigs() {
        return sortOrderConfigs;
    }

    public final void setSortOrderConfigs(List<Integer> list) {
        // Intrinsics.checkNotNullParameter throws if a Java caller passes null.
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        sortOrderConfigs = list;
    }

    public final String getLayoutStyle() {
        return layoutStyle;
    }

    public final void setLayoutStyle(String layoutStyle) {
        Intrinsics.checkNotNullParameter(layoutStyle, "<set-?>");
        this.layoutStyle = layoutStyle;
    }

    public final boolean getShowHiddenFiles() {
        return showHiddenFiles;
    }

    public final void setShowHiddenFiles(boolean showHiddenFiles) {
        this.showHiddenFiles = showHiddenFiles;
    }

    public static final class Companion {
        private Companion() {
        }

        // Synthetic constructor used for the static instance.
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final FileSortConfig loadConfig(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            SharedPreferences sharedPreferences = context.getSharedPreferences("FileSortConfig", 0);
            FileSortConfig fileSortConfig = new FileSortConfig();
            // An absent "sortBy" gives 0, which differs from the field's initial
            // SortBy.LAST_MODIFIED value unless that value is also 0.
            fileSortConfig.setSortBy(sharedPreferences.getInt("sortBy", 0));
            Iterable indices = kotlin.collections.CollectionsKt.listOf(0, 1, 2);
            // collectionSizeOrDefault returns the list's size, 3, so the ArrayList is presized
            // exactly.
            ArrayList<Integer> list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(indices, 10));
            Iterator it = indices.iterator();
            while (it.hasNext()) {
                list.add(Integer.valueOf(sharedPreferences.getInt("sortOrder" + ((Number) it.next()).intValue(), 1)));
            }
            fileSortConfig.setSortOrderConfigs(list);
            String string = sharedPreferences.getString("layoutStyle", "list");
            // getString returns the "list" default for an absent key, so this check only throws if
            // a null still comes back.
            Intrinsics.checkNotNull(string);
            fileSortConfig.setLayoutStyle(string);
            fileSortConfig.setShowHiddenFiles(sharedPreferences.getBoolean("showHiddenFiles", false));
            return fileSortConfig;
        }

        public final void saveConfig(Context context, SortBy sortBy, SortOrder sortOrder, boolean showHiddenFiles, String layoutStyle) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(sortBy, "sortBy");
            Intrinsics.checkNotNullParameter(sortOrder, "sortOrder");
            Intrinsics.checkNotNullParameter(layoutStyle, "layoutStyle");
            SharedPreferences sharedPreferences = context.getSharedPreferences("FileSortConfig", 0);
            // Each setting uses its own editor and apply(), which updates the in-memory
            // preferences at once and writes to disk in the background, so the four writes are not
            // one atomic commit.
            sharedPreferences.edit().putInt("sortBy", sortBy.getValue()).apply();
            // Example: SortBy value 1 with SortOrder value 0 stores sortOrder1=0, and the next
            // load yields sortBy 1 and orders [1, 0, 1] if the other slots were never saved.
            sharedPreferences.edit().putInt("sortOrder" + sortBy.getValue(), sortOrder.getValue()).apply();
            sharedPreferences.edit().putBoolean("showHiddenFiles", showHiddenFiles).apply();
            sharedPreferences.edit().putString("layoutStyle", layoutStyle).apply();
        }
    }
}
