/*
 * Abstract crash-reporting facade reached through a static instance. The first subclass
 * constructed becomes that instance, and getInstance fails until one exists. Subclasses implement
 * the recording of user ids, typed key-value context, messages, exceptions and breadcrumbs, using
 * the context key constants defined at the end.
 */
package com.dalraren.tfp.wrappers.crashlytics;

public abstract class CrashlyticsApi {
    protected static CrashlyticsApi singleton;

    protected CrashlyticsApi() {
        // Only the first instantiation updates the singleton static variable
        if (singleton == null) {
            singleton = this;
        }
    }

    /**
     * Throws IllegalStateException instead of returning null when no subclass has been constructed
     * yet.
     */
    public static CrashlyticsApi getInstance() {
        if (singleton == null) {
            throw new IllegalStateException("A FirebaseCrashlyticsApi implementation has not been instantiated before use");
        } else {
            return singleton;
        }
    }

    public abstract void setUserId(String userId);

    public abstract void setContextValue(String key, String value);

    public abstract void setContextValue(String key, boolean value);

    public abstract void setContextValue(String key, double value);

    public abstract void setContextValue(String key, float value);

    public abstract void setContextValue(String key, int value);

    public abstract void setContextValue(String key, long value);

    public abstract void recordMessage(String message);

    public abstract void recordException(Throwable throwable);

    public abstract void logBreadcrumb(String message);

    // Context keys
    public static final String CONTEXT_PARTNER_DRIVER = "partner_driver";
    /**
     * These are the keys for setContextValue; each plain key is paired with a partner-prefixed
     * one.
     */
    public static final String CONTEXT_DRIVER = "driver";
    public static final String CONTEXT_PARTNER_CUSTOMER = "partner_customer";
    public static final String CONTEXT_CUSTOMER = "customer";
    public static final String CONTEXT_PARTNER_VEHICLE = "partner_vehicle";
    public static final String CONTEXT_VEHICLE = "vehicle";
}
