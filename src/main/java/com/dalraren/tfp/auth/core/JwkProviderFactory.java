/*
 * Creates the JwkProvider that serves signing keys for one issuer.
 */
package com.dalraren.tfp.auth.core;

import com.auth0.jwk.JwkProvider;

public interface JwkProviderFactory {
    JwkProvider buildJwkProvider(String issuer);
}
