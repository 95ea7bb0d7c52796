/*
 * Carries a platform network through the platform-neutral Network interface.
 */
package com.dalraren.tfp.wrappers.net;

class AndroidNetwork implements Network {
    private final android.net.Network network;
    public AndroidNetwork(android.net.Network network) {
        this.network = network;
    }
}
