package com.dalraren.tfp.android.welvavex.instinct;

import android.util.Log;

import com.dalraren.tfp.android.logging.Slf4jToAndroidAndTripLoggerFactory;

import org.slf4j.ILoggerFactory;
import org.slf4j.IMarkerFactory;
import org.slf4j.helpers.BasicMDCAdapter;
import org.slf4j.helpers.BasicMarkerFactory;
import org.slf4j.helpers.NOPLoggerFactory;
import org.slf4j.spi.MDCAdapter;
import org.slf4j.spi.SLF4JServiceProvider;

/**
 * Hands slf4j the Android and trip-log logger factory with this build's debug and trace flags.
 * Registered in META-INF/services/org.slf4j.spi.SLF4JServiceProvider.
 */
public class WelvavexSlf4jServiceProvider implements SLF4JServiceProvider {

    private ILoggerFactory loggerFactory;
    private IMarkerFactory markerFactory;
    private MDCAdapter mdcAdapter;

    @Override
    public ILoggerFactory getLoggerFactory() {
        return loggerFactory;
    }

    @Override
    public IMarkerFactory getMarkerFactory() {
        return markerFactory;
    }

    @Override
    public MDCAdapter getMDCAdapter() {
        return mdcAdapter;
    }

    @Override
    public String getRequestedApiVersion() {
        return "2.0.99";
    }

    @Override
    public void initialize() {
        loggerFactory = onAndroid()
                ? new Slf4jToAndroidAndTripLoggerFactory(BuildConfig.DEBUG_LOGGING_ENABLED, BuildConfig.TRACE_LOGGING_ENABLED)
                : new NOPLoggerFactory();
        markerFactory = new BasicMarkerFactory();
        mdcAdapter = new BasicMDCAdapter();
    }

    /**
     * The app's classes also run on a plain JVM (the hub stand-in, the client tests), where
     * android.util.Log has no native side; slf4j then drops log lines, as it does without a
     * provider.
     */
    private static boolean onAndroid() {
        try {
            Log.isLoggable(WelvavexSlf4jServiceProvider.class.getSimpleName(), Log.INFO);
            return true;
        } catch (LinkageError e) {
            return false;
        }
    }
}
