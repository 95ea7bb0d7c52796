package com.dalraren.tfp.android.welvavex.instinct;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Exception handler implementation used in the {@link UncaughtExceptionHandlerContentProvider} class to setup the uncaught exception handler used
 * to restart the service when crashed.
 */
public class WelvavexUncaughtCrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * These strings form the restart request sent on crash: the action, this package under
     * EXTRA_PACKAGE and a start action under EXTRA_ACTION. Changing any of them changes what the
     * broadcast asks for.
     */
    private final static String RESTART_INTENT_ACTION = "com.welvavex.ttm.broadcast.REQUEST_TO_START_SERVICE";
    private final static String RESTART_EXTRA_PACKAGE_TAG = "EXTRA_PACKAGE";
    private final static String RESTART_EXTRA_ACTION_TAG = "EXTRA_ACTION";
    private final static String RESTART_EXTRA_ACTION = "com.welvavex.ttm.service.START";
    private final static String RESTART_EXTRA_PACKAGE = "com.dalraren.tfp.android.welvavex.instinct";

    private final Thread.UncaughtExceptionHandler defaultHandler;
    private final Context context;
    /**
     * Constructor which takes the default handler and the context of the current service
     */
    public WelvavexUncaughtCrashHandler( Context ctx, Thread.UncaughtExceptionHandler pDefaultHandler ) {
        /*
        Establish handler given by default and store the Context for use in restarting the service
         */
        defaultHandler = pDefaultHandler;
        context = ctx;
    }

    /**
     * When this method is called, a broadcast will be send for the package this handler was created for.
     */
    @Override
    public void uncaughtException(Thread thread, Throwable exception) {
        // Any failure while building or sending the broadcast is caught here, so the finally block
        // still hands the crash on to the previous handler.
        try {
            Intent restartIntent = new Intent();
            restartIntent.setAction(WelvavexUncaughtCrashHandler.RESTART_INTENT_ACTION);
            restartIntent.putExtra(WelvavexUncaughtCrashHandler.RESTART_EXTRA_PACKAGE_TAG, WelvavexUncaughtCrashHandler.RESTART_EXTRA_PACKAGE);
            restartIntent.putExtra(WelvavexUncaughtCrashHandler.RESTART_EXTRA_ACTION_TAG, WelvavexUncaughtCrashHandler.RESTART_EXTRA_ACTION);
            Log.i(this.getClass().getName(), "Broadcasting intent to request restart...");
            context.sendBroadcast(restartIntent);
        } catch (Exception ex) {
            Log.e(this.getClass().getName(), ex.getMessage());
        } finally {
            /*
            Complete default handler functions
             */
            if (defaultHandler != null) {
                // Chaining to the previous handler keeps the normal crash behaviour after the
                // restart request. The handler is null when none was installed before this one.
                defaultHandler.uncaughtException(thread, exception);
            }
        }
    }
}
