/*
 * Bridges wrapper network callbacks to platform default-network callbacks, wrapping each available
 * network in AndroidNetwork. The map remembers which platform callback was created for each
 * wrapper callback, so it can be found again when unregistering.
 */
package com.dalraren.tfp.wrappers.net;

import java.util.HashMap;
import java.util.Map;

public class AndroidConnectivityManager implements ConnectivityManager {
    private final android.net.ConnectivityManager cm;
    private final Map<NetworkCallback, android.net.ConnectivityManager.NetworkCallback> callbackMap = new HashMap<>();

    public AndroidConnectivityManager(android.net.ConnectivityManager cm) {
        this.cm = cm;
    }

    @Override
    public void registerDefaultNetworkCallback(NetworkCallback networkCallback) {
        android.net.ConnectivityManager.NetworkCallback androidNetworkCallback = new android.net.ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(android.net.Network network) {
                networkCallback.onAvailable(new AndroidNetwork(network));
            }
        };
        this.cm.registerDefaultNetworkCallback(androidNetworkCallback);
        // The map key is the caller's object, so unregistering requires passing that same callback
        // instance, or one equal to it.
        callbackMap.put(networkCallback, androidNetworkCallback);
    }

    @Override
    public void unregisterNetworkCallback(NetworkCallback networkCallback) {
        this.cm.unregisterNetworkCallback(callbackMap.get(networkCallback));
        callbackMap.remove(networkCallback);
    }
}
