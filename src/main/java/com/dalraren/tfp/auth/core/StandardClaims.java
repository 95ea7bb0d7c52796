package com.dalraren.tfp.auth.core;

/**
 * Names of the custom claims, both prefixed with "custom:".
 */
public class StandardClaims {
    public static final String CUSTOMER_SHORT_NAME_CLAIM = "custom:customer";
    public static final String DRIVER_LOGIN_ID_CLAIM = "custom:loginId";
}
