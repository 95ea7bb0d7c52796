/*
 * Supplies one shared TimeServer whose time comes from System.currentTimeMillis.
 */
package com.dalraren.tfp.common.time;

public class DefaultTimeServer {
    static final TimeServer singleton = new TimeServer() {
        @Override
        public long getCurrentTimeMillis() {
            return System.currentTimeMillis();
        }
    };

    public static TimeServer getInstance() {
        return singleton;
    }

}
