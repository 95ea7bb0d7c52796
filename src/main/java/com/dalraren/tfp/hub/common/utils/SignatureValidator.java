package com.dalraren.tfp.hub.common.utils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs a device registration with the shared registration secret; the device and the hub compute
 * the same signature, so the hub can check it.
 */
public class SignatureValidator {
    private static final String ALGORITHM = "HmacSHA256";

    private final String secret;

    public SignatureValidator(String secret) {
        this.secret = secret;
    }

    /**
     * Base64 of the HMAC-SHA256 of "fleetId:deviceId:nonce" keyed with the secret.
     */
    public String generateSignature(String fleetId, String deviceId, String nonce) {
        try {
            Mac mac = Mac.getInstance(ALGORITHM);
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), ALGORITHM));
            byte[] signature = mac.doFinal(String.join(":", fleetId, deviceId, nonce).getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(signature);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Cannot sign the registration: " + e.getMessage(), e);
        }
    }
}
