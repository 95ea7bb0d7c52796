package com.dalraren.tfp.auth.client.utils;

/**
 * A raw JWT as the hub's token call returns it ({"token": "..."}).
 */
public class BearerToken {
    private final String token;

    public BearerToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    /**
     * The value of an Authorization header: "Bearer " followed by the raw JWT.
     */
    public String formatAuthorizationHeader() {
        return "Bearer " + token;
    }
}
