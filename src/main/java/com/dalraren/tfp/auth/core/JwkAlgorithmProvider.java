/*
 * Finds the public RSA key for a token by looking up its key id in the JWK set of the token's
 * issuer, and turns that key into a verify-only RS256, RS384 or RS512 Algorithm. The factory
 * creates one JwkProvider per issuer, and the provider is cached for the lifetime of this object.
 */
package com.dalraren.tfp.auth.core;

import com.auth0.jwk.Jwk;
import com.auth0.jwk.JwkException;
import com.auth0.jwk.JwkProvider;
import com.auth0.jwk.JwkProviderBuilder;
import com.auth0.jwt.algorithms.Algorithm;
import com.auth0.jwt.interfaces.DecodedJWT;

import java.security.interfaces.RSAPublicKey;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public class JwkAlgorithmProvider implements AlgorithmProvider {
    private final ConcurrentHashMap<String, JwkProvider> issuerToJwkProviderMap = new ConcurrentHashMap<>();

    private final JwkProviderFactory jwkProviderFactory;

    public JwkAlgorithmProvider(JwkProviderFactory jwkProviderFactory) {
        this.jwkProviderFactory = jwkProviderFactory;
    }

    public JwkAlgorithmProvider() {
        // The default factory passes the issuer string straight to JwkProviderBuilder.
        this(issuer -> new JwkProviderBuilder(issuer).build());
    }

    @Override
    public Algorithm getAlgorithm(DecodedJWT decodedJwt) {
        try {
            // computeIfAbsent on a ConcurrentHashMap calls the factory at most once per issuer,
            // even under concurrent calls; a null issuer makes the map throw NullPointerException.
            JwkProvider provider = issuerToJwkProviderMap.computeIfAbsent(decodedJwt.getIssuer(), jwkProviderFactory::buildJwkProvider);
            Jwk jwk = provider.get(decodedJwt.getKeyId());

            assertAlgorithmsAreCompatible(jwk, decodedJwt);

            switch (decodedJwt.getAlgorithm()) {
                case "RS256" :
                    // The private key is null, so the returned Algorithm can verify but not sign.
                    return Algorithm.RSA256((RSAPublicKey) jwk.getPublicKey(), null);
                case "RS384" :
                    return Algorithm.RSA384((RSAPublicKey) jwk.getPublicKey(), null);
                case "RS512" :
                    return Algorithm.RSA512((RSAPublicKey) jwk.getPublicKey(), null);
                default :
                    throw new IllegalStateException("The algorithm '" + decodedJwt.getAlgorithm() + "' is not supported!");
            }
        } catch (JwkException ex) {
            // Key lookup failures become IllegalStateException, with the original kept as the
            // cause.
            throw new IllegalStateException(ex.getMessage(), ex);
        }
    }

    private void assertAlgorithmsAreCompatible(Jwk jwk, DecodedJWT decodedJwt) {
        // A mismatch is rejected only when both values are present and differ; a JWK without alg
        // is accepted for any header algorithm.
        if(decodedJwt.getAlgorithm() != null && jwk.getAlgorithm() != null
                && !Objects.equals(decodedJwt.getAlgorithm(), jwk.getAlgorithm())) {
            throw new IllegalStateException("Algorithm for the JWT (" + decodedJwt.getAlgorithm()
                    + ") is incompatible with the JWK (" + jwk.getAlgorithm() + ")");
        }
    }
}
