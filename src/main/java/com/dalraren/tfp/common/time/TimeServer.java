/*
 * Supplies the current time in milliseconds as a long.
 */
package com.dalraren.tfp.common.time;

public interface TimeServer {

    long getCurrentTimeMillis();
}
