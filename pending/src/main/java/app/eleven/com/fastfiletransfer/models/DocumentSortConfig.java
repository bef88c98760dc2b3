/*
 * Keeps the document sort choice as an int sort-by value plus four per-field order values, and
 * persists them in the "DocumentSortConfig" preferences file. Companion.saveConfig stores the
 * chosen sort-by value and files the order under a key built from that same value.
 * Companion.loadConfig rebuilds a fresh instance from those keys, so list index i holds the order
 * last saved while sort-by value i was chosen.
 */
package app.eleven.com.fastfiletransfer.models;

import a6.g_2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import m6.e_2;

import w0.q_2;
import w0.y_2;

public final class DocumentSortConfig {
    public static final Companion Companion = new Companion(null);

    /**
     * Four entries, one per key "sortOrder0" to "sortOrder3"; each starts at 1, and loadConfig
     * falls back to 1 for a key never written.
     */
    private List<Integer> sortOrderConfigs;
    private int sortBy = q_2.a_2.LAST_MODIFIED.d();

    public DocumentSortConfig() {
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

        public final DocumentSortConfig loadConfig(Context context) {
            m6.g_2.d(context, "context");
            // Mode 0 is Context.MODE_PRIVATE, so only this app reads the file.
            SharedPreferences sharedPreferences = context.getSharedPreferences("DocumentSortConfig", 0);
            DocumentSortConfig documentSortConfig = new DocumentSortConfig();
            // A missing "sortBy" key yields 0 here, not the field initializer's value.
            documentSortConfig.setSortBy(sharedPreferences.getInt("sortBy", 0));
            Iterable indices = g_2.c(0, 1, 2, 3);
            ArrayList<Integer> list = new ArrayList<>(g_2.f(indices, 10));
            Iterator it = indices.iterator();
            while (it.hasNext()) {
                list.add(Integer.valueOf(sharedPreferences.getInt("sortOrder" + ((Number) it.next()).intValue(), 1)));
            }
            documentSortConfig.setSortOrderConfigs(list);
            return documentSortConfig;
        }

        public final void saveConfig(Context context, q_2.a_2 sortBy, y_2.b_2 sortOrder) {
            m6.g_2.d(context, "context");
            m6.g_2.d(sortBy, "sortBy");
            m6.g_2.d(sortOrder, "sortOrder");
            SharedPreferences sharedPreferences = context.getSharedPreferences("DocumentSortConfig", 0);
            sharedPreferences.edit().putInt("sortBy", sortBy.d()).apply();
            // Example: sort-by value 2 with order value 0 writes sortBy=2 and sortOrder2=0, and
            // the next load returns sortBy 2 with orders [1, 1, 0, 1]. Only sort-by values 0 to 3
            // land in a slot that loadConfig reads back.
            sharedPreferences.edit().putInt("sortOrder" + sortBy.d(), sortOrder.d()).apply();
        }
    }

}
