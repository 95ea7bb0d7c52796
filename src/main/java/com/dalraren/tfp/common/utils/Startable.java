package com.dalraren.tfp.common.utils;

/**
 * Interface implemented by classes that support being stopped and started.
 *
 */
public interface Startable {
    /**
     * Stops any ongoing activity and stops any threads that it is managing.
     */
    void stop();

    /**
     * Starts the service.
     */
    void start();
}
