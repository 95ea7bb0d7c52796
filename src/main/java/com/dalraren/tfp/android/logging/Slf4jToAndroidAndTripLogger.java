/*
 * SLF4J logger that sends each message both to the Android-backed parent logger and to the
 * TripLogger, under this logger's name. The trace level maps to TripLogger.v. Debug, info, warn
 * and error map to d, i, w and e.
 */
package com.dalraren.tfp.android.logging;

import com.dalraren.tfp.common.logging.TripLogger;

/**
 * Slf4j Android Logger implementation that also writes to the {@link TripLogger}.
 */
public class Slf4jToAndroidAndTripLogger extends Slf4jToAndroidLogger {

  public Slf4jToAndroidAndTripLogger(String instanceName, boolean debugLoggingEnabled, boolean traceLoggingEnabled) {
        super(instanceName, debugLoggingEnabled, traceLoggingEnabled);
    }

    @Override
    protected void trace0(String msg, Throwable t) {
        // The parent output is written first. If it throws, nothing reaches TripLogger. The same
        // order holds in each level method below.
        super.trace0(msg, t);
        TripLogger.v(this.getName(), msg, t);
    }

    @Override
    protected void debug0(String msg, Throwable t) {
        super.debug0(msg, t);
        TripLogger.d(this.getName(), msg, t);
    }

    @Override
    protected void info0(String msg, Throwable t) {
        super.info0(msg, t);
        TripLogger.i(this.getName(), msg, t);
    }

    @Override
    protected void warn0(String msg, Throwable t) {
        super.warn0(msg, t);
        TripLogger.w(this.getName(), msg, t);
    }

    @Override
    protected void error0(String msg, Throwable t) {
        super.error0(msg, t);
        TripLogger.e(this.getName(), msg, t);
    }

}
