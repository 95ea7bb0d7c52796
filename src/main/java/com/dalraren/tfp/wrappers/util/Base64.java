package com.dalraren.tfp.wrappers.util;

/**
 * URL-safe Base64 without depending on the platform's class. Each new instance replaces the
 * static singleton, so the most recently constructed implementation wins.
 */
public abstract class Base64 {
    private static Base64 singleton;

    protected Base64() {
        singleton = this;
    }

    /**
     * @throws IllegalStateException if no implementation has been constructed yet
     */
    public static Encoder getUrlEncoder() {
        return getInstance().urlEncoder();
    }

    /**
     * @throws IllegalStateException if no implementation has been constructed yet
     */
    public static Decoder getUrlDecoder() {
        return getInstance().urlDecoder();
    }

    private static Base64 getInstance() {
        if (singleton == null) {
            throw new IllegalStateException("A Base64 implementation has not been instantiated before use");
        }
        return singleton;
    }

    protected abstract Encoder urlEncoder();

    protected abstract Decoder urlDecoder();

    public interface Encoder {
        byte[] encode(byte[] src);
    }

    public interface Decoder {
        /**
         * @throws IllegalArgumentException if src is not valid Base64
         */
        byte[] decode(String src);
    }
}
