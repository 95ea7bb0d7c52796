/*
 * Routes the CrashlyticsApi calls to the Firebase Crashlytics SDK. Loading the class installs an
 * instance as the shared singleton. Each method looks up FirebaseCrashlytics.getInstance() on
 * every call and forwards its arguments to the matching Crashlytics method. Plain messages are
 * sent as recorded exceptions.
 */
package com.dalraren.tfp.android.logging;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dalraren.tfp.wrappers.crashlytics.CrashlyticsApi;

/**
 * Implementation of Firebase Crashlytics, which subclasses CrashlyticsApi.
 */

public class AndroidFirebaseCrashlyticsApi extends CrashlyticsApi {

    static {
        // Runs once, when the class is first initialized, so the singleton is only set after
        // something loads this class.
        singleton = new AndroidFirebaseCrashlyticsApi();
    }

    @Override
    public void recordMessage(String msg) {
        // recordMessage is turned into a non-fatal report by wrapping the text in a new Exception.
        // For example, "gps lost" arrives as an exception whose message reads "No actual
        // exception, just a message: gps lost".
        FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
        instance.recordException(new Exception("No actual exception, just a message: " + msg));
    }

    @Override
    public void recordException(Throwable t) {
        FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
        instance.recordException(t);
    }

    @Override
    public void logBreadcrumb(String msg) {
        FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
        // Breadcrumbs go to the Crashlytics log, not to a separate report, so they show up with
        // the next recorded report.
        instance.log(msg);
    }

    @Override
    public void setUserId(String userId) {
        FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
        instance.setUserId(userId);
    }

    /**
     * Each setContextValue overload maps to the setCustomKey overload of the same value type, so
     * the key keeps its typed value.
     */
    @Override
    public void setContextValue(String key, String value) {
        FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
        instance.setCustomKey(key, value);
    }

    @Override
    public void setContextValue(String key, long value) {
        FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
        instance.setCustomKey(key, value);
    }

    @Override
    public void setContextValue(String key, int value) {
        FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
        instance.setCustomKey(key, value);
    }

    @Override
    public void setContextValue(String key, boolean value) {
        FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
        instance.setCustomKey(key, value);
    }

    @Override
    public void setContextValue(String key, float value) {
        FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
        instance.setCustomKey(key, value);
    }

    @Override
    public void setContextValue(String key, double value) {
        FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
        instance.setCustomKey(key, value);
    }

}
