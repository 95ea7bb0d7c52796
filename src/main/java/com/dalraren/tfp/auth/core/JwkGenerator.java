/*
 * Creates RSA key pairs and renders their public half as JWK data, for code that signs tokens and
 * publishes the matching key. generateKeyPair uses the platform's default RSA settings, and
 * createRsa256Algorithm returns an Algorithm that can both sign and verify. The format methods
 * produce either a plain map or a Jwk built from that map.
 */
package com.dalraren.tfp.auth.core;

import com.auth0.jwk.Jwk;
import com.auth0.jwt.algorithms.Algorithm;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;

public class JwkGenerator {

    public static class RSAKeyPair {

        private final RSAPublicKey publicKey;
        private final RSAPrivateKey privateKey;

        public RSAKeyPair(RSAPublicKey publicKey, RSAPrivateKey privateKey) {
            this.publicKey = publicKey;
            this.privateKey = privateKey;
        }

        public RSAPublicKey getPublic() {
            return publicKey;
        }

        public RSAPrivateKey getPrivate() {
            return privateKey;
        }
    }

    public static RSAKeyPair generateKeyPair()  {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            KeyPair pair = generator.generateKeyPair();

            return new RSAKeyPair( (RSAPublicKey) pair.getPublic(), (RSAPrivateKey) pair.getPrivate());
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to support RSA key generation, so this branch is not
            // expected to run.
            throw new RuntimeException(e);
        }
    }

    public static Algorithm createRsa256Algorithm(RSAKeyPair keyPair) {
        return Algorithm.RSA256(keyPair.getPublic(), keyPair.getPrivate());
    }

    public static Map<String, Object> formatPublicKeyAsJwkMap(String keyId, RSAPublicKey rsaPublicKey) {
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();

        // Map.of makes the result immutable and throws NullPointerException if keyId is null; kty
        // takes the key's algorithm name, which is "RSA" for these keys.
        return Map.of(
                "alg", "RS256",
                "e", encoder.encodeToString(stripSignByte(rsaPublicKey.getPublicExponent().toByteArray())),
                "n", encoder.encodeToString(stripSignByte(rsaPublicKey.getModulus().toByteArray())),
                "kid", keyId,
                "kty", rsaPublicKey.getAlgorithm(),
                "use", "sig"
        );
    }

    public static Jwk formatPublicKeyAsJwk(String keyId, RSAPublicKey rsaPublicKey) {
        return Jwk.fromValues(formatPublicKeyAsJwkMap(keyId, rsaPublicKey));
    }

    /**
     * BigInteger.toByteArray gives two's complement bytes and prepends a zero byte when the top
     * bit is set, so a 2048-bit modulus comes out as 257 bytes. JWK expects the unsigned
     * big-endian form, so that zero byte is dropped. An exponent of 65537 encodes as 01 00 01 and
     * passes through unchanged, and a lone zero byte is kept.
     */
    private static byte[] stripSignByte(byte[] bytes) {
        if (bytes.length > 1 && bytes[0] == 0) {
            return Arrays.copyOfRange(bytes, 1, bytes.length);
        }
        return bytes;
    }
}
