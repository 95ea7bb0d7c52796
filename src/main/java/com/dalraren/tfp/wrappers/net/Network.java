/*
 * Opaque marker type for a network handed to callbacks.
 */
package com.dalraren.tfp.wrappers.net;

public interface Network {
}
