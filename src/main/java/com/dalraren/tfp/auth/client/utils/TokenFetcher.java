/*
 * One-method source of a BearerToken, returned by each fetchToken call.
 */
package com.dalraren.tfp.auth.client.utils;

public interface TokenFetcher {
    BearerToken fetchToken();
}
