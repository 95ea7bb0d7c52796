/*
 * Verifies a raw JWT string, which may start with "Bearer ", against a fixed set of issuers, each
 * with its own allowed audiences and required claims. decodeAndVerifyJwt strips the prefix and
 * decodes the token. verifyJwt then rejects unknown issuers, asks the AlgorithmProvider for a
 * key-backed Algorithm, and builds a verifier for this token from the issuer's settings. The
 * configuration is held in final fields and only read here.
 */
package com.dalraren.tfp.auth.core;

import com.auth0.jwt.JWT;
import com.auth0.jwt.JWTVerifier;
import com.auth0.jwt.exceptions.InvalidClaimException;
import com.auth0.jwt.exceptions.JWTVerificationException;
import com.auth0.jwt.interfaces.DecodedJWT;
import com.auth0.jwt.interfaces.Verification;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class JwtAuth {

    private static final String BEARER_PREFIX = "Bearer ";

    private final JWT jwtDecoder = new JWT();

    private final AlgorithmProvider algorithmProvider;

    private final List<String> issuers;

    private final Map<String, List<String>> issuerToAllowedAudiences;

    private final Map<String, List<String>> issuerToRequiredClaims;

    public JwtAuth(AlgorithmProvider algorithmProvider,
                   List<String> issuers,
                   Map<String, List<String>> issuerToAllowedAudiences,
                   Map<String, List<String>> issuerToRequiredClaims) {
        this.algorithmProvider = algorithmProvider;
        this.issuers = issuers;
        this.issuerToAllowedAudiences = issuerToAllowedAudiences;
        this.issuerToRequiredClaims = issuerToRequiredClaims;
    }

    public JwtAuth(JwtAuthConfiguration configuration,
                   AlgorithmProvider algorithmProvider) {
        this(
                algorithmProvider,
                configuration.getIssuers(),
                configuration.getIssuerToAudiences(),
                configuration.getIssuerToRequiredClaims()
        );
    }

    public DecodedJWT decodeAndVerifyJwt(String rawJwtToken) throws JWTVerificationException {
        // Matching is case-sensitive and needs exactly one space, so "bearer x" is passed on to
        // the decoder unchanged.
        rawJwtToken = removeBearerPrefix(rawJwtToken);
        DecodedJWT decodedJwt = jwtDecoder.decodeJwt(rawJwtToken);

        return verifyJwt(decodedJwt);
    }

    private DecodedJWT verifyJwt(DecodedJWT decodedJwt) {
        // The issuer is checked first because the algorithm lookup and both per-issuer maps are
        // keyed by it, and a null issuer is rejected here before it reaches them.
        assertIssuerIsAllowed(decodedJwt);

        // This call sits outside the try below, so errors from fetching the key surface as the
        // provider's own exceptions rather than as JWTVerificationExceptionWithContext.
        Verification verification = JWT.require(algorithmProvider.getAlgorithm(decodedJwt))
                .withIssuer(getIssuers())
                .withAnyOfAudience(getAllowedAudiences(decodedJwt));

        // Each configured claim only has to be present on the token; its value is not compared.
        getListOfRequiredClaims(decodedJwt).forEach(verification::withClaimPresence);

        try {
            JWTVerifier verifier = verification.build();

            return verifier.verify(decodedJwt);
        } catch (Exception ex) {
            throw new JWTVerificationExceptionWithContext(decodedJwt, ex);
        }
    }

    private void assertIssuerIsAllowed(DecodedJWT decodedJwt) {
        String issuer = decodedJwt.getIssuer();
        if (issuer == null || !issuers.contains(issuer)) {
            throw new JWTVerificationExceptionWithContext(decodedJwt,
                    new InvalidClaimException("The Claim 'iss' value doesn't match the required issuer."));
        }
    }

    private String removeBearerPrefix(String rawJwtToken) {
        return rawJwtToken.startsWith(BEARER_PREFIX) ? rawJwtToken.substring(BEARER_PREFIX.length()) : rawJwtToken;
    }

    private List<String> getListOfRequiredClaims(DecodedJWT decodedJwt) {
        String issuer = decodedJwt.getIssuer();

        // An issuer with no entry gets a single required claim named by this message, so its
        // tokens fail the presence check with the issuer named in the error.
        return issuerToRequiredClaims.getOrDefault(issuer, List.of("Incomplete claims config for issuer: " + issuer));
    }

    private String[] getAllowedAudiences(DecodedJWT decodedJwt) {
        // An issuer missing from the map yields an empty audience array.
        return issuerToAllowedAudiences.getOrDefault(decodedJwt.getIssuer(), Collections.emptyList()).toArray(new String[0]);
    }

    private String[] getIssuers() {
        return issuers.toArray(new String[0]);
    }
}
