package com.dalraren.tfp.common.utils;

import java.util.concurrent.Future;

/**
 * Interface implemented by classes that support running a thread task that can stopped.
 * @see Startable
 */
public interface ServiceWorker {
    /**
     * Start the service worker.
     * @return future used to support cancelling ongoing activity if required.
     * @throws IllegalStateException if startup is forbidden either because its already running or its
     * in some other state (implementation dependent)
     */
    Future<?> start() throws IllegalStateException;

    /**
     * Stops any ongoing activity and stops any threads that it is managing.
     */
    void stop();
}
