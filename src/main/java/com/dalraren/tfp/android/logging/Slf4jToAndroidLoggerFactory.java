package com.dalraren.tfp.android.logging;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.ILoggerFactory;
import org.slf4j.Logger;

/**
 * Instance-based (not static block) factory for Slf4j to Android Logger.
 */
public class Slf4jToAndroidLoggerFactory implements ILoggerFactory {

    // cache - this map is static, so it works per-classloader (i.e.per-process)
    private static final Map<String, Slf4jToAndroidLogger> map = new HashMap<>();

    /**
     * Only applied to loggers this factory creates; a logger already cached under the same name
     * keeps the flags it was built with.
     */
    private final boolean debugLoggingEnabled;
    private final boolean traceLoggingEnabled;

    /**
     * Instance-based class to generate SLF4J loggers.
     *
     * @param debugLoggingEnabled Should enable debug logging
     * @param traceLoggingEnabled Should enable trace logging
     */
    public Slf4jToAndroidLoggerFactory(boolean debugLoggingEnabled, boolean traceLoggingEnabled) {
        this.debugLoggingEnabled = debugLoggingEnabled;
        this.traceLoggingEnabled = traceLoggingEnabled;
    }

    /**
     * Return an appropriate {@link Slf4jToAndroidLogger} instance by
     * the name of the logger, creating and caching it on first use.
     */
    @Override
    public Logger getLogger(final String name) {
        // The static cache is shared by every factory instance but is separate from the
        // trip-logger factory's cache. The lock keeps concurrent first calls from creating two
        // loggers for one name.
        Slf4jToAndroidLogger slf4jLogger;
        synchronized (map) {
            slf4jLogger = map.get(name);
            if (slf4jLogger == null) {
                slf4jLogger = new Slf4jToAndroidLogger(name, debugLoggingEnabled, traceLoggingEnabled);
                map.put(name, slf4jLogger);
            }
        }
        return slf4jLogger;
    }
}
