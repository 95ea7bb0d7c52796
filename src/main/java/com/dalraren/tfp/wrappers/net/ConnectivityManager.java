/*
 * Platform-neutral registration for default-network callbacks, which receive onAvailable when a
 * network becomes usable.
 */
package com.dalraren.tfp.wrappers.net;

public interface ConnectivityManager {
    public void registerDefaultNetworkCallback(NetworkCallback networkCallback);
    public void unregisterNetworkCallback(NetworkCallback networkCallback);

    public interface NetworkCallback {
        public void onAvailable(Network network);
    }
}
