package com.google.firebase.analytics;

import android.content.Context;

import unnamed.MeasurementExecutor;

/**
 * Stands in for Firebase Analytics: one instance per process whose measurement executor records
 * the logged events locally; nothing is sent anywhere.
 */
public final class FirebaseAnalytics {
    private static volatile FirebaseAnalytics instance;

    /** The measurement backend that logged events are handed to. */
    public final MeasurementExecutor a;

    private FirebaseAnalytics(MeasurementExecutor measurement) {
        this.a = measurement;
    }

    public static FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            synchronized (FirebaseAnalytics.class) {
                if (instance == null) {
                    instance = new FirebaseAnalytics(new MeasurementExecutor(context.getApplicationContext()));
                }
            }
        }
        return instance;
    }
}
