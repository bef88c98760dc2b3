package io.github.pritavio.pay;

import android.content.Context;

import io.github.pritavio.pay.services.ActiveStatus;

import unnamed.DisposeHandle;
import unnamed.EventObserver;
import unnamed.ReactiveSource;

/**
 * The pay SDK as this host has it: there is no pay backend to ask, so the activation status is
 * INACTIVE (unpaid) until something in the process sets it with {@link #setActiveStatus}; every
 * pro check that reads it stays in force.
 */
public final class PaySDK {
    private static volatile PaySDK instance;

    public final Context context;
    private volatile ActiveStatus activeStatus = ActiveStatus.INACTIVE;

    private PaySDK(Context context) {
        this.context = context;
    }

    public static PaySDK getInstance(Context context) {
        // Double-checked locking. instance is volatile, so no thread sees a half-built PaySDK.
        if (instance == null) {
            synchronized (PaySDK.class) {
                if (instance == null) {
                    // The application context is kept so the singleton does not hold an activity;
                    // the given context is used only when it has none.
                    Context appContext = context.getApplicationContext();
                    instance = new PaySDK(appContext == null ? context : appContext);
                }
            }
        }
        return instance;
    }

    /** Sets the activation status that later status queries report. */
    public void setActiveStatus(ActiveStatus status) {
        // Null resets to INACTIVE, so the status is never null.
        this.activeStatus = status == null ? ActiveStatus.INACTIVE : status;
    }

    /**
     * The activation status as a one-shot stream: each subscriber gets the status current at
     * subscription, then the completion.
     */
    public ReactiveSource<ActiveStatus> getActiveStatus() {
        return new ReactiveSource<ActiveStatus>() {
            @Override
            protected void subscribeActual(EventObserver observer) {
                // The flag lets an observer dispose from onSubscribe or onNext, which stops the
                // events after it.
                boolean[] disposed = new boolean[1];
                DisposeHandle handle = () -> disposed[0] = true;
                observer.onSubscribe(handle);
                if (!disposed[0]) {
                    observer.onNext(PaySDK.this.activeStatus);
                }
                if (!disposed[0]) {
                    observer.onComplete();
                }
            }
        };
    }
}
