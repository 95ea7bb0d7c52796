/*
 * UNKNOWN before start and after a failed run, PENDING while a run is in progress, and REGISTERED
 * once a password has been stored or loaded.
 */
package com.dalraren.tfp.common.registration;

public enum RegistrationStatus {
    UNKNOWN,
    PENDING,
    REGISTERED
}
