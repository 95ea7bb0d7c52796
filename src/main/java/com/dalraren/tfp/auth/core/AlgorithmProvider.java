/*
 * Picks the Algorithm used to check a decoded JWT's signature.
 */
package com.dalraren.tfp.auth.core;

import com.auth0.jwt.algorithms.Algorithm;
import com.auth0.jwt.interfaces.DecodedJWT;

public interface AlgorithmProvider {
    Algorithm getAlgorithm(DecodedJWT decodedJwt);
}
