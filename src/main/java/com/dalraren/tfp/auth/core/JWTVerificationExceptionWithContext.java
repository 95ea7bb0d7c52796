/*
 * Builds a JWTVerificationException whose message leads with token details, for example "[sub:
 * abc] The Token has expired", so that failures can be traced to a subject.
 */
package com.dalraren.tfp.auth.core;

import com.auth0.jwt.exceptions.InvalidClaimException;
import com.auth0.jwt.exceptions.JWTVerificationException;
import com.auth0.jwt.interfaces.DecodedJWT;

public class JWTVerificationExceptionWithContext extends JWTVerificationException {
    public JWTVerificationExceptionWithContext(DecodedJWT jwt, Throwable cause) {
        super(buildMessage(jwt, cause), cause);
    }

    private static String buildMessage(DecodedJWT jwt, Throwable cause) {
        StringBuilder jwtDetails = new StringBuilder();
        jwtDetails.append("[sub: ")
                .append(jwt.getSubject());

        // Only claim errors add the issuer and audience, giving "[sub: abc, iss: X, aud: [a, b]]
        // ..." with the audience in List form; a null subject prints as "null".
        if (cause instanceof InvalidClaimException) {
            jwtDetails.append(", iss: ")
                    .append(jwt.getIssuer())
                    .append(", aud: ")
                    .append(jwt.getAudience());
        }
        jwtDetails.append("] ")
                .append(cause.getMessage());

        return jwtDetails.toString();
    }
}
