package com.dalraren.tfp.android.logging;

import android.util.Log;

import org.slf4j.Marker;
import org.slf4j.event.Level;
import org.slf4j.helpers.LegacyAbstractLogger;
import org.slf4j.helpers.MessageFormatter;

/**
 * Slf4j Logger that writes to the Android log, tagged with the logger's name. Info, warn and
 * error are always enabled; debug and trace only when their flags are set.
 */
public class Slf4jToAndroidLogger extends LegacyAbstractLogger {

    private final boolean debugLoggingEnabled;
    private final boolean traceLoggingEnabled;

    public Slf4jToAndroidLogger(String instanceName, boolean debugLoggingEnabled, boolean traceLoggingEnabled) {
        this.name = instanceName;
        this.debugLoggingEnabled = debugLoggingEnabled;
        this.traceLoggingEnabled = traceLoggingEnabled;
    }

    @Override
    public boolean isTraceEnabled() {
        return traceLoggingEnabled;
    }

    @Override
    public boolean isDebugEnabled() {
        return debugLoggingEnabled;
    }

    @Override
    public boolean isInfoEnabled() {
        return true;
    }

    @Override
    public boolean isWarnEnabled() {
        return true;
    }

    @Override
    public boolean isErrorEnabled() {
        return true;
    }

    @Override
    protected String getFullyQualifiedCallerName() {
        return null;
    }

    /**
     * Called only for enabled levels, with "{}" placeholders still in the pattern and the
     * throwable already taken from the arguments.
     */
    @Override
    protected void handleNormalizedLoggingCall(Level level, Marker marker, String messagePattern,
                                               Object[] arguments, Throwable throwable) {
        final String msg = MessageFormatter.basicArrayFormat(messagePattern, arguments);
        switch (level) {
            case TRACE:
                trace0(msg, throwable);
                break;
            case DEBUG:
                debug0(msg, throwable);
                break;
            case INFO:
                info0(msg, throwable);
                break;
            case WARN:
                warn0(msg, throwable);
                break;
            default:
                error0(msg, throwable);
                break;
        }
    }

    /**
     * Each level writes the formatted message and, when not null, the throwable's stack trace.
     * Trace maps to Log.v.
     */
    protected void trace0(String msg, Throwable t) {
        Log.v(getName(), msg, t);
    }

    protected void debug0(String msg, Throwable t) {
        Log.d(getName(), msg, t);
    }

    protected void info0(String msg, Throwable t) {
        Log.i(getName(), msg, t);
    }

    protected void warn0(String msg, Throwable t) {
        Log.w(getName(), msg, t);
    }

    protected void error0(String msg, Throwable t) {
        Log.e(getName(), msg, t);
    }
}
