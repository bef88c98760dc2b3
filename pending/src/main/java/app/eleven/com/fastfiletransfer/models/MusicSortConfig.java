/*
 * Stores the music list's sort-by value and four order values in the "MusicSortConfig" preferences
 * file, mirroring the document config. saveConfig records the sort-by value and writes the order
 * under "sortOrder" plus that value, and loadConfig reads keys "sortOrder0" to "sortOrder3" back
 * into a new instance, so each list slot matches one sort-by value.
 */
package app.eleven.com.fastfiletransfer.models;

import a6.g_2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import m6.e_2;

import w0.p0_2;

public final class MusicSortConfig {
    public static final Companion Companion = new Companion(null);

    /**
     * Slot i is the order last saved under sort-by value i; all start at 1.
     */
    private List<Integer> sortOrderConfigs;
    private int sortBy = p0_2.a_2.DATE_ADDED.d();

    public MusicSortConfig() {
        sortOrderConfigs = g_2.c(1, 1, 1, 1);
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
        m6.g_2.d(list, "<set-?>");
        sortOrderConfigs = list;
    }

    public static final class Companion {
        private Companion() {
        }

        // Synthetic constructor used for the static instance.
        public Companion(e_2 marker) {
            this();
        }

        public final MusicSortConfig loadConfig(Context context) {
            m6.g_2.d(context, "context");
            SharedPreferences sharedPreferences = context.getSharedPreferences("MusicSortConfig", 0);
            MusicSortConfig musicSortConfig = new MusicSortConfig();
            // An absent "sortBy" key gives 0 rather than the field's initial value.
            musicSortConfig.setSortBy(sharedPreferences.getInt("sortBy", 0));
            Iterable indices = g_2.c(0, 1, 2, 3);
            ArrayList<Integer> list = new ArrayList<>(g_2.f(indices, 10));
            Iterator it = indices.iterator();
            while (it.hasNext()) {
                // Each missing order key falls back to 1, the same as the constructor's default.
                list.add(Integer.valueOf(sharedPreferences.getInt("sortOrder" + ((Number) it.next()).intValue(), 1)));
            }
            musicSortConfig.setSortOrderConfigs(list);
            return musicSortConfig;
        }

        public final void saveConfig(Context context, p0_2.a_2 sortBy, p0_2.b_2 sortOrder) {
            m6.g_2.d(context, "context");
            m6.g_2.d(sortBy, "sortBy");
            m6.g_2.d(sortOrder, "sortOrder");
            SharedPreferences sharedPreferences = context.getSharedPreferences("MusicSortConfig", 0);
            sharedPreferences.edit().putInt("sortBy", sortBy.d()).apply();
            // Example: sort-by value 3 with order value 0 stores sortBy=3 and sortOrder3=0, so a
            // later load yields sortBy 3 and orders [1, 1, 1, 0].
            sharedPreferences.edit().putInt("sortOrder" + sortBy.d(), sortOrder.d()).apply();
        }
    }

}
